/*
 * Flips the track screen's repeat flag, passes it to servicePlayer and swaps the repeat icon, so
 * flag, service and icon change together.
 */
package dravofen.com.online.mp3player;

import android.view.View;

import com.sekhontech.ituneon.R;

/**
 * Toggles repeat; repeatEnabled holds the repeat state here.
 */
class TrackRepeatClickListener implements View.OnClickListener {
    final ActivityTrack activity_track;

    TrackRepeatClickListener(ActivityTrack activityTrack) {
        this.activity_track = activityTrack;
    }

    @Override
    public void onClick(View view) {
        if (!activity_track.repeatEnabled) {
            activity_track.repeatEnabled = true;
            // servicePlayer must be non-null here, or this throws after the flag has already been
            // flipped.
            activity_track.servicePlayer.setRepeat(true);
            activity_track.btnRepeat.setImageResource(R.drawable.ic_repeat_gr);
        } else {
            activity_track.repeatEnabled = false;
            activity_track.servicePlayer.setRepeat(false);
            activity_track.btnRepeat.setImageResource(R.drawable.ic_repeat);
        }
    }
}
