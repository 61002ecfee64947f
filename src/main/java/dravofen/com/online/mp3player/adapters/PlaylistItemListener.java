package dravofen.com.online.mp3player.adapters;

import android.view.View;

import dravofen.com.online.mp3player.models.PlaylistItem;
import dravofen.com.online.mp3player.utilsfiles.RecyclerTouchListener;

/**
 * A tap on a playlist row fetches its items, using the loader's playlistId and the tapped
 * playlist's id.
 */
class PlaylistItemListener implements RecyclerTouchListener.ItemClickListener {
    final PlaylistLoadCallback callback;

    PlaylistItemListener(PlaylistLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The cast requires playlists to hold Playlist objects.
        callback.loader.adapter.fetchPlaylistItems(callback.loader.playlistId, ((PlaylistItem) callback.loader.adapter.playlists.get(position)).getId());
    }
}
