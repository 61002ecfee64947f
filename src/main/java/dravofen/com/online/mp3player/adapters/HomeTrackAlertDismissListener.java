/*
 * Click handler that dismisses the AlertDialog given at construction, whichever view it is
 * attached to.
 */
package dravofen.com.online.mp3player.adapters;

import android.support.v7.app.AlertDialog;
import android.view.View;

class HomeTrackAlertDismissListener implements View.OnClickListener {
    final HomeTrackAdapter adapter;
    final AlertDialog dialog;

    HomeTrackAlertDismissListener(HomeTrackAdapter adapter, AlertDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
