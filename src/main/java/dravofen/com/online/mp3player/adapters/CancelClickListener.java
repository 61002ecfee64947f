/*
 * Handles the rename dialog's cancel button by doing nothing; the dialog closes on its own after a
 * button press.
 */
package dravofen.com.online.mp3player.adapters;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final PlaylistMenuListener outer;

    CancelClickListener(PlaylistMenuListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
