package dravofen.com.online.mp3player.adapters;

import retrofit2.Call;

/**
 * Enqueues the add-to-playlist request; the reply goes to AddToPlaylistCallback.
 */
class AddToPlaylistTask implements Runnable {
    final TrackAdapter5 adapter;
    final Call call;

    AddToPlaylistTask(TrackAdapter5 adapter, Call call) {
        this.adapter = adapter;
        this.call = call;
    }

    @Override
    public void run() {
        // A Retrofit Call can be enqueued only once, so running this twice throws.
        call.enqueue(new AddToPlaylistCallback(this));
    }
}
