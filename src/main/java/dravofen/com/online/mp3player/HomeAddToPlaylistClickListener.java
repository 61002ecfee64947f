package dravofen.com.online.mp3player;

import android.util.Log;
import android.view.View;

import dravofen.com.online.mp3player.settings.SettingsStore;

class HomeAddToPlaylistClickListener implements View.OnClickListener {
    final ActivityHome activity;

    HomeAddToPlaylistClickListener(ActivityHome activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The login state is stored as a string and compared to "true" ignoring case. When logged
        // in, the current track's ID is passed to the playlist picker; otherwise the login alert
        // is shown.
        if (SettingsStore.getInstance(activity).getLoginStatus().equalsIgnoreCase("true")) {
            Log.e("TRACK_ID_PLAYER", "" + this.activity.tracks.get(activity.currentTrackIndex).getRemoteId());
            this.activity.showAllPlaylistsPopup(v, this.activity.tracks.get(activity.currentTrackIndex).getRemoteId());

        } else {
            this.activity.showAlertPopup(v);
        }
    }
}
