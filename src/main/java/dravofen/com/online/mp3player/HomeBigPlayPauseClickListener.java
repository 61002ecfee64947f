/*
 * Sends the big player's play/pause press through the mini player's button and marks where it came
 * from first.
 */
package dravofen.com.online.mp3player;

import android.view.View;

class HomeBigPlayPauseClickListener implements View.OnClickListener {
    final ActivityHome activity_home;

    HomeBigPlayPauseClickListener(ActivityHome activityHome) {
        this.activity_home = activityHome;
    }

    @Override
    public void onClick(View view) {
        // Set before callOnClick, so the marker is already in place when the mini button's
        // listener runs synchronously.
        activity_home .pendingAction = "big_player_play_pause";
        activity_home .btnMiniPlayPause.callOnClick();
    }
}
