/*
 * Runnable that queues the favourites Call asynchronously with a FavouriteCallback, which reaches
 * the fragment through this runner's field.
 */
package dravofen.com.online.mp3player.fragments;

import retrofit2.Call;

class FavouriteRequestRunner implements Runnable {

    final FavouritesFragment fragment;

    final Call request;

    FavouriteRequestRunner(FavouritesFragment favouritesFragment, Call request) {

        this.fragment = favouritesFragment;
        this.request = request;

    }

    @Override
    public void run() {
        this.request.enqueue(new FavouriteCallback(this));
    }
}
