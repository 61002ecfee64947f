/*
 * Handles the play, remove and rename items of a playlist row's popup menu for PlaylistAdapter.
 * Play starts ActivityTrack with the playlist's id, cover image and name. Remove hands the id to
 * the adapter's listener, and rename opens a text-input dialog whose OK button goes to
 * RenameClickListener. Every item, matched or not, is reported as handled.
 */
package dravofen.com.online.mp3player.adapters;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.sekhontech.ituneon.R;

import dravofen.com.online.mp3player.ActivityTrack;

/**
 * Menu on a playlist row of PlaylistAdapter. The row position is fixed when the menu is
 * created.
 */
class PlaylistMenuListener implements PopupMenu.OnMenuItemClickListener {
    final PlaylistAdapter outer;
    final int position;

    PlaylistMenuListener(PlaylistAdapter outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.item_play:
            Bundle bundle = new Bundle();
            bundle.putInt("type",0);
            // outer.playlists must still hold an entry at the fixed position, since each extra
            // reads it again.
            bundle.putString("id",outer.playlists.get(position).getId());
            bundle.putString("thumb",outer.playlists.get(position).getCoverImage());
            bundle.putString("title",outer.playlists.get(position).getPlaylistName());
            Intent intent = new Intent (outer.context,ActivityTrack.class);
            intent.putExtras(bundle);
            outer.context.startActivity(intent);
            break;
        case R.id.item_remove:
            // The adapter's listener must be set, because the removal itself happens there.
            outer.listener.onRemoveRequested(outer.playlists.get(position).getId());
            break;
        case R.id.item_rename:
            // The input starts empty; RenameClickListener reads it when OK is pressed.
            final EditText taskEditText = new EditText(outer.context);
            new AlertDialog.Builder(outer.context)
                    .setTitle(outer.context.getString(R.string.rename))
                    .setView(taskEditText)
                    .setPositiveButton(outer.context.getString(R.string.ok), new RenameClickListener(this, taskEditText))
                    .setNegativeButton(outer.context.getString(R.string.cancel), new CancelClickListener(this))
                    .show();
            break;
        default:
            break;
        }
        return true;
    }
}
