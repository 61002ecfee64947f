package dravofen.com.online.mp3player.fragments;

import retrofit2.Call;

/**
 * Hands the next-page album request to an ArtistCallback3, which appends the results to the list.
 */
class ArtistCallRunnable implements Runnable {
    final AlbumListFragment owner;
    final Call call;

    ArtistCallRunnable(AlbumListFragment newsFragment, Call call0) {
        this.owner = newsFragment;
        this.call = call0;
    }

    @Override
    public void run() {
        call.enqueue(new ArtistCallback3(ArtistCallRunnable.this));
    }
}
