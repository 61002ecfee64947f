/*
 * Turns a tap on a playlist row in the picker into an add-to-playlist request. It pairs the track
 * id kept by the fetch task with the playlist at the tapped position in the adapter's playlists
 * list.
 */
package dravofen.com.online.mp3player.adapters;

import android.util.Log;
import android.view.View;

import dravofen.com.online.mp3player.utilsfiles.RecyclerTouchListener;

class StationPlaylistItemListener implements RecyclerTouchListener.ItemClickListener {
    final PlaylistResponseCallback callback;

    StationPlaylistItemListener(PlaylistResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(View view, int position) {
        Log.e("API_CHECKVAL", "track_remoteId>>" + this.callback.task.trackId + "PLAYLST_ID>>" + this.callback.task.adapter.playlists.get(position).getId());
        StationPlaylistFetchRunnable task = this.callback.task;
        StationAdapter adapter = task.adapter;

        // The position is a row index in the picker, so it must match the order of
        // adapter.playlists set by PlaylistResponseCallback. An out-of-range position throws from
        // get().
        adapter.addToPlaylist(task.trackId, adapter.playlists.get(position).getId());
    }
}
