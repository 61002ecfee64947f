/*
 * Passes a click on to the mini player's previous button, so both buttons share one previous-track
 * handler.
 */
package dravofen.com.online.mp3player;

import android.view.View;

class HomePreviousClickForwarder implements View.OnClickListener {
    final ActivityHome activity_home;

    HomePreviousClickForwarder(ActivityHome activityHome) {
        this.activity_home = activityHome;
    }

    @Override
    public void onClick(View view) {
        activity_home.btnMiniPrev.callOnClick();
    }
}
