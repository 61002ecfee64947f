/*
 * Tells the track adapter, on the UI thread, that loadedTracks changed after a next-page response.
 */
package dravofen.com.online.mp3player;

class NextPageRefreshRunnable implements Runnable {
    final NextPageCallback owner;

    NextPageRefreshRunnable(NextPageCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.owner.activity.trackAdapter.notifyDataSetChanged();
    }
}
