/*
 * Receiver for the favourites screen that logs which of two player actions arrived, UPDATE_UI or
 * BUFFERING; it changes no state.
 */
package dravofen.com.online.mp3player.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class PlayerBroadcastReceiver extends BroadcastReceiver
{

    final FavouritesFragment fragment;

    PlayerBroadcastReceiver(FavouritesFragment favouritesFragment)
    {
        fragment = favouritesFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {

        Log.e("intent_receiver_value", "" + intent);
        // 65535 is neither 0 nor 1, so any action not matched below falls through to the default
        // branch.
        char c = 65535;
        // Each case checks the action again with equals, so a matching hash alone cannot select a
        // branch. A null action throws NullPointerException at this call.
        switch(intent.getAction().hashCode())
        {
        case -1446859902:
            if (intent.getAction().equals("BUFFERING"))
                c = 1;
            break;

        case 837427658:
            if (intent.getAction().equals("UPDATE_UI"))
                c = 0;
            break;
        }
        switch(c)
        {
            default:
                break;
            case 0:
                Log.e("BRODCAST", " FRAGMENT UPDATE_UI CALLED");
                break;
            case 1:
                Log.e("BRODCAST", " FRAGMENT BUFFERING CALLED");
                break;

        }
    }
}
