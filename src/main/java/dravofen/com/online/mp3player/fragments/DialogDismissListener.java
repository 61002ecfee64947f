/*
 * Click listener that closes the dialog it was built with, whichever view was clicked. It keeps
 * the artist fragment reference, but onClick never reads it.
 */
package dravofen.com.online.mp3player.fragments;

import android.support.v7.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements android.view.View.OnClickListener {

    final ArtistDetailFragment fragment;

     final AlertDialog dialog;

    DialogDismissListener(ArtistDetailFragment artistDetailFragment, AlertDialog dialog)
    {
        super();
        fragment = artistDetailFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        this.dialog.dismiss();
    }
}
