/*
 * Turns a tap at a list position into an addTrackToPlaylist call on the track screen.
 */
package dravofen.com.online.mp3player;

import android.view.View;

import dravofen.com.online.mp3player.utilsfiles.RecyclerTouchListener;

/**
 * Adds the track to the tapped playlist.
 */
class TrackPlaylistItemClickListener implements RecyclerTouchListener.ItemClickListener {
    final PlaylistResponseCallback callback;

    TrackPlaylistItemClickListener(PlaylistResponseCallback playlistResponseCallback) {
        this.callback = playlistResponseCallback;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the activity's playlists field as it stands at tap time, and
        // trackId comes from the loader that started the request.
        callback.loader.activity.addTrackToPlaylist(callback.loader.trackId, callback.loader.activity.playlists.get(position).getId());
    }

}
