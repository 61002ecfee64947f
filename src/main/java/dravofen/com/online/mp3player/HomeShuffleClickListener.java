/*
 * Flips the home screen's shuffle flag, passes it to the player service and swaps the shuffle
 * icon, so flag, service and icon stay in step on each tap.
 */
package dravofen.com.online.mp3player;

import android.view.View;

import com.sekhontech.ituneon.R;

/**
 * Toggles shuffle; shuffleEnabled holds the shuffle state that the next and previous listeners read.
 */
class HomeShuffleClickListener implements View.OnClickListener {
    final ActivityHome activity_home;

    HomeShuffleClickListener(ActivityHome activityHome) {
        this.activity_home = activityHome;
    }

    @Override
    public void onClick(View view) {
        if (!activity_home.shuffleEnabled) {
            activity_home.shuffleEnabled = true;
            // This needs a connected playerService. The local flag is changed first, so a null
            // service would leave the flag flipped while the service is not.
            activity_home.playerService.setShuffle(true);
            activity_home.btnShuffle.setImageResource(R.drawable.ic_shuffle_gr);
        } else {
            activity_home.shuffleEnabled = false;
            activity_home.playerService.setShuffle(false);
            activity_home.btnShuffle.setImageResource(R.drawable.ic_shuffle);
        }
    }
}
