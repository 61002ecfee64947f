/*
 * Passes a click on to the track screen's mini next button, so both buttons share one next-track
 * handler.
 */
package dravofen.com.online.mp3player;

import android.view.View;

class TrackNextClickForwarder implements View.OnClickListener {
    final ActivityTrack activity_track;

    TrackNextClickForwarder(ActivityTrack activityTrack) {
        this.activity_track = activityTrack;
    }

    @Override
    public void onClick(View view) {
        activity_track.btnMiniNext.callOnClick();

    }
}
