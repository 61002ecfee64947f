package dravofen.com.online.mp3player;

import android.util.Log;
import android.view.View;

import java.util.Random;

/**
 * Steps to the previous track in the list, or picks a random track when shuffleEnabled is set.
 */
class PreviousClickListener implements View.OnClickListener {
    final ActivityHome activity_home;

    PreviousClickListener(ActivityHome activityHome) {
        this.activity_home = activityHome;
    }

    @Override
    public void onClick(View view) {
        Log.e("PREVIOUS", activity_home.shuffleEnabled + "");
        if (!activity_home.shuffleEnabled) {
            // Index 0 wraps to the last track; with 5 tracks, 0 becomes 5 and then 4.
            if (activity_home.currentTrackIndex == 0) {
                activity_home.currentTrackIndex = activity_home.tracks.size();
            }
            activity_home.currentTrackIndex = activity_home.currentTrackIndex - 1;
        } else {
            // shuffleEnabled is the flag HomeShuffleClickListener toggles. The range is 0 to size - 1,
            // and an empty list makes nextInt throw.
            Random random = new Random();
            int min = 0;
            activity_home.currentTrackIndex = random.nextInt((activity_home.tracks.size() - 1) - min + 1) + min;
        }
        activity_home.playerService.play(activity_home.currentTrackIndex, activity_home.tracks);

    }
}
