package dravofen.com.online.mp3player.fragments;

import retrofit2.Call;

/**
 * Enqueues the artist detail call; ArtistAlbumsCallback checks its success flag.
 */
class ArtistAlbumsTask implements Runnable {
    final ArtistDetailFragment owner;
    final Call call;

    ArtistAlbumsTask(ArtistDetailFragment owner, Call call) {
        this.owner = owner;
        this.call = call;
    }

    public void run() {
        call.enqueue(new ArtistAlbumsCallback(this));
    }
}
