/*
 * Makes the menu's play/pause button act exactly like the mini player's button by clicking it,
 * without setting pendingAction.
 */
package dravofen.com.online.mp3player;

import android.view.View;

class HomeMenuPlayPauseClickListener implements View.OnClickListener {
    final ActivityHome activity_home;

    HomeMenuPlayPauseClickListener(ActivityHome activityHome) {
        this.activity_home = activityHome;
    }

    @Override
    public void onClick(View view) {
        activity_home.btnMiniPlayPause.callOnClick();

    }
}
