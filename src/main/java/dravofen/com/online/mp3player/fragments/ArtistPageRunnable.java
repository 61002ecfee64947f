package dravofen.com.online.mp3player.fragments;

import retrofit2.Call;

/**
 * Starts one album page call whose result ArtistPageCallback2 appends.
 */
class ArtistPageRunnable implements Runnable {
    final AlbumListFragment owner;
    final Call call;

    ArtistPageRunnable(AlbumListFragment owner, Call call) {
        this.owner = owner;
        this.call = call;
    }

    @Override
    public void run() {
        call.enqueue(new ArtistPageCallback2(this));
    }
}
