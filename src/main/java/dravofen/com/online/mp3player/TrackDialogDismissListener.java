/*
 * Closes the track-screen dialog given at construction when its button is clicked.
 */
package dravofen.com.online.mp3player;

import android.support.v7.app.AlertDialog;
import android.view.View;

class TrackDialogDismissListener implements View.OnClickListener {
    final ActivityTrack activity_track;
    final AlertDialog dialog;

    TrackDialogDismissListener(ActivityTrack activityTrack, AlertDialog dialog) {
        this.activity_track = activityTrack;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
