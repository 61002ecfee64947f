/*
 * Defers a favourite-toggle request: run enqueues the call with a HomeTrackFavouriteCallback,
 * which updates favoriteButton once the server answers.
 */
package dravofen.com.online.mp3player.adapters;

import com.varunest.sparkbutton.SparkButton;

import retrofit2.Call;

class FavouriteTask implements Runnable {
    final HomeTrackAdapter adapter;
    final Call call;
    final SparkButton favoriteButton;

    FavouriteTask(HomeTrackAdapter adapter, Call call, SparkButton favoriteButton) {
        this.adapter = adapter;
        this.call = call;
        this.favoriteButton = favoriteButton;
    }

    @Override
    public void run() {
        call.enqueue(new HomeTrackFavouriteCallback(this));
    }
}
