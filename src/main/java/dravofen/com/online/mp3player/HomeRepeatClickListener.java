/*
 * Flips the home screen's repeat flag, passes the new value to the player service and swaps the
 * repeat icon to match, so flag, service and icon change together.
 */
package dravofen.com.online.mp3player;

import android.view.View;

import com.sekhontech.ituneon.R;

/**
 * Toggles repeat; repeatEnabled holds the repeat state here.
 */
class HomeRepeatClickListener implements View.OnClickListener {
    final ActivityHome activity_home;

    HomeRepeatClickListener(ActivityHome activityHome) {
        this.activity_home = activityHome;
    }

    @Override
    public void onClick(View view) {
        if (!activity_home.repeatEnabled) {
            activity_home.repeatEnabled = true;
            // playerService must be connected here; a null reference after a disconnect makes this
            // throw.
            activity_home.playerService.setRepeat(true);
            activity_home.btnRepeat.setImageResource(R.drawable.ic_repeat_gr);
        } else {
            activity_home.repeatEnabled = false;
            activity_home.playerService.setRepeat(false);
            activity_home.btnRepeat.setImageResource(R.drawable.ic_repeat);
        }
    }
}
