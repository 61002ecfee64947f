package dravofen.com.online.mp3player.fragments;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Positive button of the create-playlist dialog, which passes the typed name to the fragment.
 */
class CreatePlaylistClickListener implements DialogInterface.OnClickListener {
    final CreatePlaylistDialogListener owner;
    final EditText input;

    CreatePlaylistClickListener(CreatePlaylistDialogListener dialogListener, EditText editText) {
        this.owner = dialogListener;
        this.input = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only surrounding spaces are trimmed, so a blank entry reaches createPlaylist as an empty
        // string.
        String playlistName = input.getText().toString().trim();
        owner.fragment.createPlaylist(playlistName);
        dialog.dismiss();
    }
}
