package dravofen.com.online.mp3player.adapters;

import retrofit2.Call;

/**
 * Runs a prepared rename call. The callback reaches the activity's context for its toast.
 */
class RenamePlaylistRunnable implements Runnable {
    final ThemedDownloadActivity outer;
    final Call call;
    RenamePlaylistRunnable(ThemedDownloadActivity outer, Call call) {
        this.outer = outer;
        this.call = call;
    }
    @Override
    public void run() {
        call.enqueue(new RenamePlaylistCallback(this));
    }
}
