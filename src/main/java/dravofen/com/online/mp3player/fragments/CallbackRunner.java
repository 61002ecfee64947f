package dravofen.com.online.mp3player.fragments;

class CallbackRunner implements Runnable {

    final ArtistDetailFragment fragment;

    final g.b_2 request;

    CallbackRunner(ArtistDetailFragment artistDetailFragment, g.b_2 request)
    {
        super();
        fragment = artistDetailFragment;
        this.request = request;
    }

    @Override
    public void run()
    {
        // The callback reaches the fragment through this runner, which holds the only reference to
        // it.
        request.a(new PlaylistAddCallback(this));
    }
}
