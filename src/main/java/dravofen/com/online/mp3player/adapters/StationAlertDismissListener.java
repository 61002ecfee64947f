/*
 * Click handler that dismisses the AlertDialog given at construction, whichever view it is
 * attached to.
 */
package dravofen.com.online.mp3player.adapters;

import android.support.v7.app.AlertDialog;
import android.view.View;

class StationAlertDismissListener implements View.OnClickListener {
    final StationAdapter adapter;
    final AlertDialog dialog;

    StationAlertDismissListener(StationAdapter adapter, AlertDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

     @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
