package dravofen.com.online.mp3player.adapters;

import com.varunest.sparkbutton.SparkButton;

import retrofit2.Call;

/**
 * Carries the favourite request together with the SparkButton to update. FavouriteCallback2
 * reaches the button through this owner.
 */
class FavouriteRunnable2 implements Runnable {
    final TrackAdapter3 adapter;
    final Call call;
    final SparkButton button;

    FavouriteRunnable2(TrackAdapter3 adapter, Call call, SparkButton button) {
        this.adapter = adapter;
        this.call = call;
        this.button = button;
    }

    @Override
    public void run() {
        call.enqueue(new FavouriteCallback2(this));
    }
}
