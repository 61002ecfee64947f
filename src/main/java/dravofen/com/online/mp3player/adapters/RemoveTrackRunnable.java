package dravofen.com.online.mp3player.adapters;

/**
 * Keeps the row position so the callback can remove that item after the response.
 */
class RemoveTrackRunnable implements Runnable {
    final g.b_2 call;
    final int position;
    final TrackAdapter owner;

    RemoveTrackRunnable(TrackAdapter adapter, g.b_2 call, int position) {
        this.owner = adapter;
        this.call = call;
        this.position = position;
    }

    @Override
    public void run() {
        // The callback reads owner and position back from this runnable.
        call.a(new RemoveTrackCallback(this));
    }
}
