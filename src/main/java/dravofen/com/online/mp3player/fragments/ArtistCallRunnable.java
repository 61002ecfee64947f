package dravofen.com.online.mp3player.fragments;

import g.b_2;

/**
 * Hands the next-page album request to an ArtistCallback3, which appends the results to the list.
 */
class ArtistCallRunnable implements Runnable {
    final AlbumListFragment owner;
    final b_2 call;

    ArtistCallRunnable(AlbumListFragment newsFragment, b_2 call0) {
        this.owner = newsFragment;
        this.call = call0;
    }

    @Override
    public void run() {
        call.a(new ArtistCallback3(ArtistCallRunnable.this));
    }
}
