package dravofen.com.online.mp3player.adapters;

import android.view.View;

/**
 * Closes the dialog it was built with when the view is clicked.
 */
class QueueDialogDismissListener implements View.OnClickListener {
    final TrackAdapter6 adapter;
    final android.support.v7.app.n dialog;

    QueueDialogDismissListener(TrackAdapter6 adapter, android.support.v7.app.n dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

     @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
