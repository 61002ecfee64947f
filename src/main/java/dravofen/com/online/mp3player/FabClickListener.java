/*
 * Starts playback of the activity's loaded tracks from the first one.
 */
package dravofen.com.online.mp3player;

import android.view.View;

class FabClickListener implements View.OnClickListener {
    final ActivityTrack activity;

    FabClickListener(ActivityTrack activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Skipped on an empty list, where position 0 would not exist.
        if (!activity.loadedTracks.isEmpty()) {
            activity.servicePlayer.play(0, activity.loadedTracks);
        }
    }
}
