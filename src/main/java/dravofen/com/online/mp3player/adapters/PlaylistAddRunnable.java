package dravofen.com.online.mp3player.adapters;

/**
 * Holds the adapter and the call so the callback can reach the adapter through owner.
 */
class PlaylistAddRunnable implements Runnable {
    final TrackAdapter2 owner;
    final g.b_2 call;

    PlaylistAddRunnable(TrackAdapter2 owner, g.b_2 call) {
        this.owner = owner;
        this.call = call;
    }

    @Override
    public void run() {
        this.call.a(new PlaylistAddCallback(this));
    }
}
