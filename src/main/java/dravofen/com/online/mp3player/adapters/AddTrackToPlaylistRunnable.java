package dravofen.com.online.mp3player.adapters;

/**
 * Carries the adapter and the call; the response callback takes its toast context from the
 * adapter.
 */
class AddTrackToPlaylistRunnable implements Runnable {
    final TrackAdapter owner;
    final g.b_2 call;

    AddTrackToPlaylistRunnable(TrackAdapter adapter, g.b_2 call) {
        this.owner = adapter;
        this.call = call;
    }

    @Override
    public void run() {
        call.a(new AddTrackToPlaylistCallback(this));
    }
}
