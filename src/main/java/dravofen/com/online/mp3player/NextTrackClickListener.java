package dravofen.com.online.mp3player;

import android.view.View;

import java.util.Random;

/**
 * Advances the big player to the next track, or to a random track when shuffleEnabled is set.
 */
class NextTrackClickListener implements View.OnClickListener {
    final ActivityTrack activity_track;

    NextTrackClickListener(ActivityTrack activityTrack) {
        this.activity_track = activityTrack;
    }


    @Override
    public void onClick(View view) {
        // The seek bar is reset before the track changes.
        activity_track.seekTrack.setProgress(0);
        if (!activity_track.shuffleEnabled) {
            // The last index wraps to 0.
            activity_track.currentIndex = activity_track.currentIndex == activity_track.tracks.size() - 1 ? 0 : activity_track.currentIndex + 1;
        } else {
            // shuffleEnabled is the flag TrackShuffleClickListener toggles; nextInt(size) needs a
            // non-empty tracks list.
            Random random = new Random();
            int min = 0;
            activity_track.currentIndex = random.nextInt((activity_track.tracks.size() - 1) - min + 1) + min;
        }
        activity_track.servicePlayer.play(activity_track.currentIndex, activity_track.tracks);
    }
}
