package dravofen.com.online.mp3player.fragments;

/**
 * Runs the genre request with a callback that reaches the fragment through this loader.
 */
class ArtistListLoader implements Runnable{
    final ArtistListFragment2 owner;
    final g.b_2 call;

    ArtistListLoader(ArtistListFragment2 owner, g.b_2 call) {
        this.owner = owner;
        this.call = call;
    }

    @Override
    public void run() {
        call.a(new GenreCallback(this));
    }
}
