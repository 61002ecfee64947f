/*
 * On OK in the rename dialog, trims the typed name and passes the playlist's position, id and new
 * name to the adapter. For example, "  Road Trip " is sent as "Road Trip".
 */
package dravofen.com.online.mp3player.adapters;

import android.content.DialogInterface;
import android.widget.EditText;

class RenameClickListener implements DialogInterface.OnClickListener {
    final PlaylistMenuListener outer;
    final EditText input;

    RenameClickListener(PlaylistMenuListener outer, EditText input) {
        this.outer = outer;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        final String newName = input.getText().toString().trim(); // get name
        outer.outer.renamePlaylist(outer.position,outer.outer.playlists.get(outer.position).getId(),newName);
    }
}
