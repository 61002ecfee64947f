package dravofen.com.online.mp3player.adapters;

import com.varunest.sparkbutton.SparkButton;

import retrofit2.Call;

/**
 * Carries the favourite request together with the SparkButton to update. HomeStationFavouriteCallback
 * reaches the button through this owner.
 */
class HomeStationFavouriteRunnable implements Runnable {
    final HomeStationAdapter adapter;
    final Call call;
    final SparkButton button;

    HomeStationFavouriteRunnable(HomeStationAdapter adapter, Call call, SparkButton button) {
        this.adapter = adapter;
        this.call = call;
        this.button = button;
    }

    @Override
    public void run() {
        call.enqueue(new HomeStationFavouriteCallback(this));
    }
}
