package dravofen.com.online.mp3player;

import android.view.View;

/**
 * Closes the dialog it was built with.
 */
class TrackDialogDismissListener implements View.OnClickListener {
    final ActivityTrack activity_track;
    final android.support.v7.app.n dialog;

    TrackDialogDismissListener(ActivityTrack activityTrack, android.support.v7.app.n dialog) {
        this.activity_track = activityTrack;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
