package dravofen.com.online.mp3player.adapters;

import retrofit2.Call;

/**
 * Runs a prepared rename call. The callback reaches the adapter's context for its toast.
 */
class RenamePlaylistRunnable implements Runnable {
    final PlaylistAdapter outer;
    final Call call;
    RenamePlaylistRunnable(PlaylistAdapter outer, Call call) {
        this.outer = outer;
        this.call = call;
    }
    @Override
    public void run() {
        call.enqueue(new RenamePlaylistCallback(this));
    }
}
