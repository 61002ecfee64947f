package dravofen.com.online.mp3player;

import android.view.View;

import dravofen.com.online.mp3player.utilsfiles.RecyclerTouchListener;

/**
 * Adds the track to the tapped playlist.
 */
class PlaylistItemClickListener implements RecyclerTouchListener.ItemClickListener {
    final PlaylistResponseCallback callback;

    PlaylistItemClickListener(PlaylistResponseCallback playlistResponseCallback) {
        this.callback = playlistResponseCallback;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the playlists list as it is at click time, since each response replaces
        // that list.
        callback.loader.track.addTrackToPlaylist(callback.loader.playlistId, callback.loader.track.playlists.get(position).getId());
    }

}
