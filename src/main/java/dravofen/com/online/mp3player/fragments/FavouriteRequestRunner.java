package dravofen.com.online.mp3player.fragments;

class FavouriteRequestRunner implements Runnable {

    final FavouritesFragment fragment;

    final g.b_2 request;

    FavouriteRequestRunner(FavouritesFragment favouritesFragment, g.b_2 request) {

        this.fragment = favouritesFragment;
        this.request = request;

    }

    @Override
    public void run() {
        // The callback writes its results back to the fragment through this runner.
        this.request.a(new FavouriteCallback(this));
    }
}
