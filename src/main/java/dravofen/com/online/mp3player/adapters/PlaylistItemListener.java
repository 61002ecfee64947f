package dravofen.com.online.mp3player.adapters;

import android.view.View;

import dravofen.com.online.mp3player.utilsfiles.RecyclerTouchListener;

/**
 * A tap on a playlist row adds the loader's track (by its trackId) to the
 * tapped playlist.
 */
class PlaylistItemListener implements RecyclerTouchListener.ItemClickListener {
    final PlaylistLoadCallback callback;

    PlaylistItemListener(PlaylistLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(View view, int position) {
        callback.loader.adapter.addToPlaylist(callback.loader.trackId, callback.loader.adapter.playlists.get(position).getId());
    }
}
