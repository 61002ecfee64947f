package dravofen.com.online.mp3player.adapters;

import android.support.v7.widget.RecyclerView;

import retrofit2.Call;

/**
 * Enqueues the playlist request so it runs off the UI thread; the reply goes to
 * PlaylistLoadCallback.
 */
class PlaylistLoader implements Runnable {
    final HomeTrackAdapter adapter;
    final Call call;
    final RecyclerView recyclerView;
    final String playlistId;
    PlaylistLoader(HomeTrackAdapter adapter, Call call, RecyclerView recyclerView, String playlistId) {
        this.adapter = adapter;
        this.call = call;
        this.recyclerView = recyclerView;
        this.playlistId = playlistId;
    }

    @Override
    public void run() {
        // A Retrofit Call can be enqueued only once, so running this twice throws.
        call.enqueue(new PlaylistLoadCallback(this));
    }
}
