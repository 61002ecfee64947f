/*
 * Negative button of the create-playlist dialog, which closes the dialog without creating
 * anything.
 */
package dravofen.com.online.mp3player.fragments;

import android.content.DialogInterface;

class CreatePlaylistCancelListener implements DialogInterface.OnClickListener {
    final CreatePlaylistDialogListener owner;

    CreatePlaylistCancelListener(CreatePlaylistDialogListener dialogListener) {
        this.owner = dialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
