/*
 * Stores the player service on the favourite-tracks fragment when the binding connects and clears
 * it on disconnect. Code reading fragment.playerService must treat null as not yet bound or lost.
 */
package dravofen.com.online.mp3player.fragments;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import dravofen.com.online.mp3player.services.ServicePlayer;

class FavTracksServiceConnection implements ServiceConnection {

    final FavTracksFragment fragment;

    FavTracksServiceConnection(FavTracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The cast assumes the binder comes from ServicePlayer; a different binder type throws
        // ClassCastException.
        this.fragment.playerService = ((ServicePlayer.PlayerBinder) iBinder).getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        this.fragment.playerService = null;
    }
}
