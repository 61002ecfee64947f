/*
 * Shares the current track: a track without a remote ID is passed whole to ShareHelper.shareTrack,
 * while a track with a remote ID shares only its title as text.
 */
package dravofen.com.online.mp3player;

import android.view.View;

import dravofen.com.online.mp3player.d.ShareHelper;

class HomeShareClickListener implements View.OnClickListener {
    final ActivityHome activity;

    HomeShareClickListener(ActivityHome activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        if (this.activity.tracks.get(activity.currentTrackIndex).getRemoteId() == null) {

            ShareHelper.shareTrack(this.activity, this.activity.tracks.get(activity.currentTrackIndex));
        } else {

            ShareHelper.shareText(this.activity, this.activity.tracks.get(activity.currentTrackIndex).getTitle());
        }

    }
}
