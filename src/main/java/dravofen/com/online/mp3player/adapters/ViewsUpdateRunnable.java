package dravofen.com.online.mp3player.adapters;

/**
 * Holds the adapter and the call so the callback can reach the adapter through owner.
 */
class ViewsUpdateRunnable implements Runnable {
    final VideoAdapter owner;
    final g.b_2 call;

    ViewsUpdateRunnable(VideoAdapter owner, g.b_2 call) {
        this.owner = owner;
        this.call = call;
    }

    @Override
    public void run() {
        this.call.a(new ViewsUpdateCallback(this));
    }
}
