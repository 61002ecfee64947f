/*
 * Sends the big play/pause press through the mini button after recording lastAction.
 */
package dravofen.com.online.mp3player;

import android.view.View;

class TrackPlayPauseClickListener implements View.OnClickListener {
    final ActivityTrack activity_track;

    TrackPlayPauseClickListener(ActivityTrack activityTrack) {
        this.activity_track = activityTrack;
    }

    @Override
    public void onClick(View view) {
        // Set first, because callOnClick runs the mini button's listener synchronously.
        activity_track.lastAction = "big_player_play_pause";
        activity_track.btnMiniPlayPause.callOnClick();
    }
}
