package dravofen.com.online.mp3player.fragments;

/**
 * Posted to the UI thread by ArtistCallback2 when a next-page request fails.
 */
class ArtistErrorTask implements Runnable {
    final ArtistCallback2 callback;

    ArtistErrorTask(ArtistCallback2 callback) {
        this.callback = callback;
    }

    public void run() {
        callback.task.fragment.loadingView.hide();
    }
}
