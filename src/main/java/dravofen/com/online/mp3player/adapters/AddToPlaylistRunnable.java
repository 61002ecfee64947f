package dravofen.com.online.mp3player.adapters;

import retrofit2.Call;

/**
 * Only enqueues the call. The result is reported by toast.
 */
class AddToPlaylistRunnable implements Runnable {
    final TrackAdapter6 adapter;
    final Call call;

    AddToPlaylistRunnable(TrackAdapter6 adapter, Call call) {
        this.adapter = adapter;
        this.call = call;
    }

    @Override
    public void run() {
        this.call.enqueue(new AddToPlaylistResponseCallback(this));
    }
}
