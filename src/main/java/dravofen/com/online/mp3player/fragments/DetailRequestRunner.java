package dravofen.com.online.mp3player.fragments;

class DetailRequestRunner implements Runnable {

    final ArtistDetailFragment fragment;

    final g.b_2 request;

    DetailRequestRunner(ArtistDetailFragment artistDetailFragment, g.b_2 request) {
        this.fragment = artistDetailFragment;
        this.request = request;
    }

    @Override
    public void run() {
        // The callback reaches the fragment through this runner.
        this.request.a(new DetailCallback2(this));
    }
}
