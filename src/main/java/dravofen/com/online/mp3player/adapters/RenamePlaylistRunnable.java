package dravofen.com.online.mp3player.adapters;

/**
 * Runs a prepared rename call. The callback reaches the activity's context for its toast.
 */
class RenamePlaylistRunnable implements Runnable {
    final ThemedDownloadActivity outer;
    final g.b_2 call;
    RenamePlaylistRunnable(ThemedDownloadActivity outer, g.b_2 call) {
        this.outer = outer;
        this.call = call;
    }
    @Override
    public void run() {
        call.a(new RenamePlaylistCallback(this));
    }
}
