/*
 * Asks for the name of a new playlist that will hold one track. onAttach picks up the BoxStore and
 * the Track passed under "item", and onCreateDialog builds the single-line input.
 * SavePlaylistClickListener later reads all three fields to store the playlist, while Cancel goes
 * to DismissClickListener.
 */
package dravofen.com.online.mp3player.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.EditText;

import com.sekhontech.ituneon.R;

import io.objectbox.BoxStore;

import dravofen.com.online.mp3player.MainApplication;
import dravofen.com.online.mp3player.models.Track;

public class CreatePlaylistDialog extends DialogFragment {

    BoxStore boxStore;
    Track track;
    EditText input = null;

    public CreatePlaylistDialog() {

    }

    public static CreatePlaylistDialog newInstance() {

        return new CreatePlaylistDialog();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boxStore = MainApplication.getInstance().getBoxStore();
        // The arguments must already hold a Track under "item", as ShowDialogClickListener sets
        // them; with no arguments this line throws.
        track = (Track) getArguments().getSerializable("item");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Kept in a field because SavePlaylistClickListener reads the typed name from it.
        input = new EditText(getActivity());
        input.setLines(1);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(input).setTitle(getResources().getString(R.string.create_playlist))
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, new DismissClickListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();

        // set after show() so that an empty name keeps the dialog open
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new SavePlaylistClickListener(this));

        return dialog;
    }


}
