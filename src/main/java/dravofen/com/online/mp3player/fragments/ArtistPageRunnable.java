package dravofen.com.online.mp3player.fragments;

/**
 * Starts one album page call whose result ArtistPageCallback2 appends.
 */
class ArtistPageRunnable implements Runnable {
    final AlbumListFragment owner;
    final g.b_2 call;

    ArtistPageRunnable(AlbumListFragment owner, g.b_2 call) {
        this.owner = owner;
        this.call = call;
    }

    @Override
    public void run() {
        call.a(new ArtistPageCallback2(this));
    }
}
