package dravofen.com.online.mp3player.adapters;

import android.view.View;

/**
 * Closes the dialog it was built with when the view is clicked.
 */
class DialogDismissListener2 implements View.OnClickListener {
    final TrackAdapter5 adapter;
    final android.support.v7.app.n dialog;

    DialogDismissListener2(TrackAdapter5 adapter, android.support.v7.app.n dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
