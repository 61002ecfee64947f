package dravofen.com.online.mp3player.fragments;

/**
 * Posted to the UI thread by TracksPageCallback when a next-page request fails.
 */
class TracksPageErrorTask implements Runnable {
    final TracksPageCallback callback;

    TracksPageErrorTask(TracksPageCallback callback) {
        this.callback = callback;
    }

    public void run() {
        callback.task.fragment.loadingView.hide();
    }
}
