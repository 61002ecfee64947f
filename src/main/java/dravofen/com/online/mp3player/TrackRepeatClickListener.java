package dravofen.com.online.mp3player;

import android.view.View;

import com.sekhontech.ituneon.R;

/**
 * Toggles repeat; isLoading holds the repeat state here.
 */
class TrackRepeatClickListener implements View.OnClickListener {
    final ActivityTrack activity_track;

    TrackRepeatClickListener(ActivityTrack activityTrack) {
        this.activity_track = activityTrack;
    }

    @Override
    public void onClick(View view) {
        // The flag, the service and the icon are updated together so they stay in step.
        if (!activity_track.isLoading) {
            activity_track.isLoading = true;
            activity_track.servicePlayer.setRepeat(true);
            activity_track.btnRepeat.setImageResource(R.drawable.ic_repeat_gr);
        } else {
            activity_track.isLoading = false;
            activity_track.servicePlayer.setRepeat(false);
            activity_track.btnRepeat.setImageResource(R.drawable.ic_repeat);
        }
    }
}
