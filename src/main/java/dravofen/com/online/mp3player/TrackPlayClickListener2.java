package dravofen.com.online.mp3player;

import android.util.Log;
import android.view.View;

import dravofen.com.online.mp3player.settings.SettingsStore;

/**
 * Opens the playlist picker for the current track when logged in. Otherwise it shows an alert
 * dialog.
 */
class TrackPlayClickListener2 implements View.OnClickListener
{
    //region Fields
    private final ActivityTrack track;
    //endregion

    TrackPlayClickListener2(ActivityTrack track) { this.track = track; }

    //region onClick() Method
    @Override
    public void onClick(View v)
    {
        // The login status is a string. Only a case-insensitive "true" counts as logged in, so any
        // other value shows the alert.
        if(SettingsStore.getInstance(track).getLoginStatus().equalsIgnoreCase("true"))
        {
            Log.e("TRACK_ID_PLAYER", "" + track.tracks.get(track.currentIndex).getRemoteId());
            track.showAllPlaylists(v, track.tracks.get(track.currentIndex).getRemoteId());
        }
        else
        {
            track.showAlertDialog(v);
        }
    }
    //endregion
}
