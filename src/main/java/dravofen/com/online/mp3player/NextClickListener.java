package dravofen.com.online.mp3player;

import android.util.Log;
import android.view.View;

import java.util.Random;

/**
 * Advances to the next track, or picks a random track when shuffleEnabled is set.
 */
class NextClickListener implements View.OnClickListener {
    final ActivityHome activity_home;

    NextClickListener(ActivityHome activityHome) {
        this.activity_home = activityHome;
    }
    @Override
    public void onClick(View view) {

        Log.e("PREVIOUS", activity_home.shuffleEnabled + "");
        if (!activity_home.shuffleEnabled) {
            // The last index wraps to 0.
            activity_home.currentTrackIndex = activity_home.currentTrackIndex == activity_home.tracks.size() - 1 ? 0 : activity_home.currentTrackIndex + 1;
        } else {
            // shuffleEnabled is the shuffle flag from HomeShuffleClickListener; nextInt(size) gives 0
            // to size - 1 and needs a non-empty list.
            Random random = new Random();
            int min = 0;
            activity_home.currentTrackIndex = random.nextInt((activity_home.tracks.size() - 1) - min + 1) + min;
        }
        activity_home.playerService.play(activity_home.currentTrackIndex, activity_home.tracks);

    }
}
