/*
 * Cancel handler for CreatePlaylistDialog that does nothing itself; the AlertDialog closes on its
 * own after the click.
 */
package dravofen.com.online.mp3player.fragments;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final CreatePlaylistDialog dialog;

    DismissClickListener(CreatePlaylistDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
