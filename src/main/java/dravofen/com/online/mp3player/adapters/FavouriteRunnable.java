package dravofen.com.online.mp3player.adapters;

import com.varunest.sparkbutton.SparkButton;

/**
 * Keeps the button with the call so the callback can update that exact button.
 */
class FavouriteRunnable implements Runnable {
    final TrackAdapter2 owner;
    final g.b_2 call;
    final SparkButton button;

    FavouriteRunnable(TrackAdapter2 owner, g.b_2 call, SparkButton button) {
        this.owner = owner;
        this.call = call;
        this.button = button;
    }

    @Override
    public void run() {
        this.call.a(new FavouriteCallback(this));
    }
}
