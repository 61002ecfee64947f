/*
 * Opens a CreatePlaylistDialog for PlaylistDialog's current track, passing it under "item", the
 * key CreatePlaylistDialog.onAttach reads.
 */
package dravofen.com.online.mp3player.fragments;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

class ShowDialogClickListener implements DialogInterface.OnClickListener {

    final PlaylistDialog owner;

    ShowDialogClickListener(PlaylistDialog owner){
        this.owner =owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogFragment newFragment = CreatePlaylistDialog.newInstance();
        Bundle args = new Bundle();
        args.putSerializable("item", owner.track);
        newFragment.setArguments(args);
        // CreatePlaylistDialog is a platform DialogFragment, so it is shown through the activity's
        // platform FragmentManager, not the support one.
        newFragment.show(owner.getActivity().getFragmentManager(), "dialog");
    }
}
