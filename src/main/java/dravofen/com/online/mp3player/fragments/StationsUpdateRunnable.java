package dravofen.com.online.mp3player.fragments;

/**
 * Refreshes StationsFragment's adapter and loading view on the UI thread once StationsLoadCallback has
 * replaced the lists.
 */
class StationsUpdateRunnable implements Runnable {
    final StationsLoadCallback owner;

    StationsUpdateRunnable(StationsLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.owner.trackAdapter.notifyDataSetChanged();
        owner.owner.owner.loadingView.hide();

    }
}
