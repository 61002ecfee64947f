/*
 * Passes a click on to the mini player's next button, so both buttons share one next-track
 * handler.
 */
package dravofen.com.online.mp3player;

import android.view.View;

class HomeNextClickForwarder implements View.OnClickListener {
    final ActivityHome activity_home;

    HomeNextClickForwarder(ActivityHome activityHome) {
        this.activity_home = activityHome;
    }

    @Override
    public void onClick(View view) {
        activity_home.btnMiniNext.callOnClick();
    }
}
