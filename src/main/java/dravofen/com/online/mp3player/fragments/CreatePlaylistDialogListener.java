/*
 * Click handler that opens the create-playlist dialog: a text field with OK and Cancel buttons. OK
 * sends the trimmed text to PlaylistsFragment.createPlaylist, and Cancel only dismisses the
 * dialog.
 */
package dravofen.com.online.mp3player.fragments;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.sekhontech.ituneon.R;

class CreatePlaylistDialogListener implements View.OnClickListener {
    final PlaylistsFragment fragment;

    CreatePlaylistDialogListener(PlaylistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A new field is built on each click and passed to the OK listener, which reads the text
        // from this same instance.
        final EditText input = new EditText(fragment.getContext());
        new AlertDialog.Builder(fragment.getContext())
                .setTitle(fragment.getString(R.string.create))
                .setView(input)
                .setPositiveButton(fragment.getString(R.string.ok), new CreatePlaylistClickListener(CreatePlaylistDialogListener.this, input))
                .setNegativeButton(fragment.getString(R.string.cancel), new CreatePlaylistCancelListener(CreatePlaylistDialogListener.this))
                .show();
    }
}
