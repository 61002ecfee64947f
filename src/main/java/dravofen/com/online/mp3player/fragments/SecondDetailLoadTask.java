package dravofen.com.online.mp3player.fragments;

import retrofit2.Call;

/**
 * Enqueues the artist detail call with SecondDetailCallback, which handles it like DetailCallback.
 */
class SecondDetailLoadTask implements Runnable {
    final ArtistDetailFragment owner;
    final Call call;

    SecondDetailLoadTask(ArtistDetailFragment owner, Call call) {
        this.owner = owner;
        this.call = call;
    }

    public void run() {
        call.enqueue(new SecondDetailCallback(this));
    }
}
