/*
 * Toggles a playlist row's checkbox and mirrors the change into PlaylistDialog's playlists flags
 * and its selectedPlaylists list, which the dialog's save step reads.
 */
package dravofen.com.online.mp3player.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.sekhontech.ituneon.R;

class CheckboxItemClickListener implements AdapterView.OnItemClickListener {
    final PlaylistDialog owner;

    CheckboxItemClickListener(PlaylistDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        CheckBox cbox = (CheckBox) view.findViewById(R.id.cbox);

        if (cbox.isChecked()) {

            // position indexes owner.playlists directly, so that list must be in the same order as
            // the rows shown.
            owner.playlists.get(position).setChecked(Boolean.FALSE);
            owner.selectedPlaylists.remove(owner.playlists.get(position));
            cbox.setChecked(false);
        } else {
            cbox.setChecked(true);
            owner.playlists.get(position).setChecked(Boolean.TRUE);
            owner.selectedPlaylists.add(owner.playlists.get(position));

        }

    }
}
