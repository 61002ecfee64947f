package dravofen.com.online.mp3player;

class AlbumTracksRefreshRunnable implements Runnable {

    final AlbumTracksCallback callback;

    AlbumTracksRefreshRunnable(AlbumTracksCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Refreshes the track list adapter after AlbumTracksCallback has appended new tracks.
        callback.runner.activity.trackAdapter.notifyDataSetChanged();

    }
}
