package dravofen.com.online.mp3player.fragments;

import retrofit2.Call;

/**
 * Enqueues the artist detail call with ArtistVideosCallback, which handles it like ArtistAlbumsCallback.
 */
class ArtistVideosTask implements Runnable {
    final ArtistDetailFragment owner;
    final Call call;

    ArtistVideosTask(ArtistDetailFragment owner, Call call) {
        this.owner = owner;
        this.call = call;
    }

    public void run() {
        call.enqueue(new ArtistVideosCallback(this));
    }
}
