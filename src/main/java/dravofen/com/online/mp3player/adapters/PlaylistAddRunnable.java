/*
 * Wraps an add-to-playlist call; running it enqueues the call with a PlaylistAddCallback, which
 * reaches the adapter's context through owner.
 */
package dravofen.com.online.mp3player.adapters;

import retrofit2.Call;

class PlaylistAddRunnable implements Runnable {
    final FavouriteTrackAdapter owner;
    final Call call;

    PlaylistAddRunnable(FavouriteTrackAdapter owner, Call call) {
        this.owner = owner;
        this.call = call;
    }

    @Override
    public void run() {
        this.call.enqueue(new PlaylistAddCallback(this));
    }
}
