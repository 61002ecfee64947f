/*
 * Defers an add-to-playlist request: run enqueues the Retrofit call asynchronously with an
 * AddToPlaylistCallback, which reports the result through the adapter's context.
 */
package dravofen.com.online.mp3player.adapters;

import retrofit2.Call;

class AddToPlaylistTask implements Runnable {
    final HomeTrackAdapter adapter;
    final Call call;

    AddToPlaylistTask(HomeTrackAdapter adapter, Call call) {
        this.adapter = adapter;
        this.call = call;
    }

    @Override
    public void run() {
        call.enqueue(new AddToPlaylistCallback(this));
    }
}
