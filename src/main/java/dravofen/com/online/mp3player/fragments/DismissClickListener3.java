package dravofen.com.online.mp3player.fragments;

import android.content.DialogInterface;

/**
 * Cancel button of the create-playlist dialog. It closes the dialog without creating anything, and
 * owner is never read.
 */
class DismissClickListener3 implements DialogInterface.OnClickListener {
    final CreatePlaylistDialogListener owner;

    DismissClickListener3(CreatePlaylistDialogListener dialogListener) {
        this.owner = dialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
