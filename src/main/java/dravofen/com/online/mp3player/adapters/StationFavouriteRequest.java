/*
 * Carries a favourite-toggle call for StationAdapter together with the heart button that was
 * tapped. When run, it enqueues the call with a FavouriteStateCallback, which sets that button's
 * checked state from the reply.
 */
package dravofen.com.online.mp3player.adapters;

import com.varunest.sparkbutton.SparkButton;

import retrofit2.Call;

class StationFavouriteRequest implements Runnable {
    final StationAdapter adapter;
    final Call call;
    final SparkButton button;

    StationFavouriteRequest(StationAdapter adapter, Call call, SparkButton button) {
        this.adapter = adapter;
        this.call = call;
        this.button = button;
    }

    @Override
    public void run() {
        this.call.enqueue(new FavouriteStateCallback(this));
    }
}
