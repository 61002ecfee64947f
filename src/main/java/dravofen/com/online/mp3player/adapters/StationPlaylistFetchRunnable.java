/*
 * Keeps what the playlist picker needs across the network round trip: the station adapter, the
 * dialog's RecyclerView and the track to add. When run, it enqueues the playlist fetch with a
 * PlaylistResponseCallback that fills the picker.
 */
package dravofen.com.online.mp3player.adapters;

import android.support.v7.widget.RecyclerView;

import retrofit2.Call;

class StationPlaylistFetchRunnable implements Runnable {
    final StationAdapter adapter;
    final Call call;
    final RecyclerView recyclerView;
    /**
     * Remote id of the track, which is used when the user picks a playlist.
     */
    final String trackId;

    StationPlaylistFetchRunnable(StationAdapter adapter, Call call, RecyclerView recyclerView, String trackId) {
        this.adapter = adapter;
        this.call = call;
        this.recyclerView = recyclerView;
        this.trackId = trackId;
    }

    @Override
    public void run() {
        this.call.enqueue(new PlaylistResponseCallback(this));
    }
}
