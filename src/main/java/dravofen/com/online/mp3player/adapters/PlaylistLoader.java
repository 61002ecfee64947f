/*
 * Defers loading the playlist picker: run enqueues the call with a PlaylistLoadCallback, which
 * fills recyclerView and later adds trackId to the playlist tapped there.
 */
package dravofen.com.online.mp3player.adapters;

import android.support.v7.widget.RecyclerView;

import retrofit2.Call;

class PlaylistLoader implements Runnable {
    final HomeTrackAdapter adapter;
    final Call call;
    final RecyclerView recyclerView;
    final String trackId;
    PlaylistLoader(HomeTrackAdapter adapter, Call call, RecyclerView recyclerView, String trackId) {
        this.adapter = adapter;
        this.call = call;
        this.recyclerView = recyclerView;
        this.trackId = trackId;
    }

    @Override
    public void run() {
        call.enqueue(new PlaylistLoadCallback(this));
    }
}
