/*
 * Holds a favourite-toggle call together with the TrackAdapter and the heart button that started
 * it. When run, it enqueues the call with a FavouriteResponseCallback, which later sets that same
 * button from the reply.
 */
package dravofen.com.online.mp3player.adapters;

import com.varunest.sparkbutton.SparkButton;

import retrofit2.Call;

class AdapterFavouriteRequest implements Runnable {
    final TrackAdapter adapter;
    final Call call;
    final SparkButton button;

    AdapterFavouriteRequest(TrackAdapter adapter, Call call, SparkButton button) {
        this.adapter = adapter;
        this.call = call;
        this.button = button;
    }

    @Override
    public void run() {
        this.call.enqueue(new FavouriteResponseCallback(this));
    }
}
