/*
 * Button listener for PlaylistDialog whose onClick does nothing, so a click only closes the
 * AlertDialog.
 */
package dravofen.com.online.mp3player.fragments;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {

   final PlaylistDialog owner;

    NoOpClickListener(PlaylistDialog owner){
        this.owner =owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
