package dravofen.com.online.mp3player.fragments;

import retrofit2.Call;

/**
 * Enqueues the artist detail call; DetailCallback checks its success flag.
 */
class DetailLoadTask implements Runnable {
    final ArtistDetailFragment owner;
    final Call call;

    DetailLoadTask(ArtistDetailFragment owner, Call call) {
        this.owner = owner;
        this.call = call;
    }

    public void run() {
        call.enqueue(new DetailCallback(this));
    }
}
