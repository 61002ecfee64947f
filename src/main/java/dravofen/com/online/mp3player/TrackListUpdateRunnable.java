package dravofen.com.online.mp3player;

class TrackListUpdateRunnable implements Runnable {

    final TracksApiCallback callback;

    TrackListUpdateRunnable(TracksApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Refreshes the track list adapter after TracksApiCallback has appended new tracks.
        callback.runner.activity.trackAdapter.notifyDataSetChanged();

    }
}
