/*
 * Passes a click on to the track screen's mini previous button, so both buttons share one
 * previous-track handler.
 */
package dravofen.com.online.mp3player;

import android.view.View;

class TrackPreviousClickForwarder implements View.OnClickListener {
    final ActivityTrack activity_track;

    TrackPreviousClickForwarder(ActivityTrack activityTrack) {
        this.activity_track = activityTrack;
    }

    @Override
    public void onClick(View view) {
        activity_track.btnMiniPrev.callOnClick();
    }
}
