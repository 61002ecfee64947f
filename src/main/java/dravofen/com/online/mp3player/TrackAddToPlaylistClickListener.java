/*
 * When the stored login status is "true" in any letter case, opens the playlist chooser for the
 * current track's remote id. Otherwise it shows the activity's alert dialog.
 */
package dravofen.com.online.mp3player;

import android.util.Log;
import android.view.View;

import dravofen.com.online.mp3player.settings.SettingsStore;

class TrackAddToPlaylistClickListener implements View.OnClickListener
{
    //region Fields
    private final ActivityTrack activity;
    //endregion

    TrackAddToPlaylistClickListener(ActivityTrack activity) { this.activity = activity; }

    //region onClick() Method
    @Override
    public void onClick(View v)
    {
        // equalsIgnoreCase is called on the returned status, so it must not be null. currentIndex
        // must be a valid index into tracks.
        if(SettingsStore.getInstance(activity).getLoginStatus().equalsIgnoreCase("true"))
        {
            Log.e("TRACK_ID_PLAYER", "" + activity.tracks.get(activity.currentIndex).getRemoteId());
            activity.showAllPlaylists(v, activity.tracks.get(activity.currentIndex).getRemoteId());
        }
        else
        {
            activity.showAlertDialog(v);
        }
    }
    //endregion
}
