/*
 * Lets the user tick one or more saved playlists, in a multi-choice list dialog, for the track
 * read from the "item" argument. onAttach loads the track and the ObjectBox store, and
 * onCreateDialog reads every MyPlaylist into the list and wires the buttons. Row taps go to
 * CheckboxItemClickListener, the neutral button to ShowDialogClickListener and the positive button
 * to SaveSelectedClickListener. Each of these is built around this dialog, so they share its
 * playlists, selectedPlaylists and track fields.
 */
package dravofen.com.online.mp3player.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sekhontech.ituneon.R;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.ArrayList;

import dravofen.com.online.mp3player.MainApplication;
import dravofen.com.online.mp3player.adapters.PlaylistSpinnerAdapter;
import dravofen.com.online.mp3player.models.MyPlaylist;
import dravofen.com.online.mp3player.models.Track;

public class PlaylistDialog extends DialogFragment {
    ArrayList<MyPlaylist> playlists;
    BoxStore boxStore;
    ArrayList<MyPlaylist> selectedPlaylists;
    PlaylistSpinnerAdapter adapter;
    Track track;


    /**
     * Sets no arguments, so the caller must add a Bundle holding "item" before the dialog
     * attaches, or onAttach fails.
     */
    public static final PlaylistDialog newInstance() {
        return new PlaylistDialog();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        track = (Track) bundle.getSerializable("item");
        boxStore = MainApplication.getInstance().getBoxStore();


    }


    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        Box<MyPlaylist> playlistBox = boxStore.boxFor(MyPlaylist.class);

        playlists = new ArrayList<>(playlistBox.getAll());
        // Reset on each onCreateDialog, so selections do not survive the dialog being rebuilt.
        selectedPlaylists = new ArrayList<>();
        adapter = new PlaylistSpinnerAdapter(getActivity(), R.layout.row_select_playlist, playlists);


        ListView listView = new ListView(getActivity());
        listView.setAdapter(adapter);
        // Keeps row children from taking focus, so taps reach the list's item click listener.
        listView.setItemsCanFocus(false);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setOnItemClickListener(new CheckboxItemClickListener(this));


        dialogBuilder.setTitle(getResources().getString(R.string.select_playlist));
        dialogBuilder.setView(listView);
        dialogBuilder.setNeutralButton(R.string.create_playlist, new  ShowDialogClickListener(this));
        // Registered with a null listener so that the button exists; its click handler is set
        // after show, replacing the default behaviour that would dismiss the dialog.
        dialogBuilder.setPositiveButton(R.string.ok, null);
        dialogBuilder.setNegativeButton(R.string.cancel, new NoOpClickListener(this));


        AlertDialog dialog = dialogBuilder.create();
        dialog.show();


        // The positive button exists only once the dialog is shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                new SaveSelectedClickListener(this));


        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
