/*
 * Holds a prepared Retrofit call and the SparkButton it drives. Running it enqueues the call
 * asynchronously with a FavouriteCallback, which reads the button back through this object.
 */
package dravofen.com.online.mp3player.adapters;

import com.varunest.sparkbutton.SparkButton;
import retrofit2.Call;

class FavouriteRunnable implements Runnable {
    final FavouriteTrackAdapter owner;
    final Call call;
    final SparkButton button;

    FavouriteRunnable(FavouriteTrackAdapter owner, Call call, SparkButton button) {
        this.owner = owner;
        this.call = call;
        this.button = button;
    }

    @Override
    public void run() {
        this.call.enqueue(new FavouriteCallback(this));
    }
}
