/*
 * Click listener that dismisses the AlertDialog it was built with, whichever view it is attached
 * to.
 */
package dravofen.com.online.mp3player.adapters;

import android.support.v7.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final FavouriteTrackAdapter owner;
    final AlertDialog dialog;

    DialogDismissListener(FavouriteTrackAdapter adapter, AlertDialog dialog) {
        this.owner = adapter;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
