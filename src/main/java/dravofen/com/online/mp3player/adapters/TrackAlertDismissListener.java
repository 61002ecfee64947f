/*
 * Click handler for the dismiss control of a TrackAdapter alert dialog. It only closes the dialog
 * given to it; the adapter reference is kept but not used.
 */
package dravofen.com.online.mp3player.adapters;

import android.support.v7.app.AlertDialog;
import android.view.View;

class TrackAlertDismissListener implements View.OnClickListener {
    final TrackAdapter adapter;
    final AlertDialog dialog;

    TrackAlertDismissListener(TrackAdapter adapter, AlertDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
