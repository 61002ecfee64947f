/*
 * Flips the track screen's shuffle flag, passes it to servicePlayer and swaps the shuffle icon, so
 * flag, service and icon stay in step on each tap.
 */
package dravofen.com.online.mp3player;

import android.view.View;

import com.sekhontech.ituneon.R;

/**
 * Toggles shuffle; shuffleEnabled holds the shuffle state that NextTrackClickListener reads.
 */
class TrackShuffleClickListener implements View.OnClickListener {
    final ActivityTrack activity_track;

    TrackShuffleClickListener(ActivityTrack activityTrack) {
        this.activity_track = activityTrack;
    }

    @Override
    public void onClick(View view) {
        if (!activity_track.shuffleEnabled) {
            activity_track.shuffleEnabled = true;
            // servicePlayer must be non-null. The flag is flipped first, so a failing call leaves
            // it changed.
            activity_track.servicePlayer.setShuffle(true);
            activity_track.btnShuffle.setImageResource(R.drawable.ic_shuffle_gr);
        } else {
            activity_track.shuffleEnabled = false;
            activity_track.servicePlayer.setShuffle(false);
            activity_track.btnShuffle.setImageResource(R.drawable.ic_shuffle);
        }
    }
}
