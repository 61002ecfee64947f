/*
 * Runs on the UI thread to tell the track adapter that TracksCallback has added tracks to
 * loadedTracks.
 */
package dravofen.com.online.mp3player;

class TracksAdapterRefreshRunnable implements Runnable {
    final TracksCallback owner;

    TracksAdapterRefreshRunnable(TracksCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.owner.activity.trackAdapter.notifyDataSetChanged();
    }
}
