package dravofen.com.online.mp3player.fragments;

/**
 * Refreshes ArtistListFragment's adapter and loading view on the UI thread once ArtistCallback has
 * replaced the lists.
 */
class RefreshRunnable implements Runnable {
    final ArtistCallback owner;

    RefreshRunnable(ArtistCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.owner.trackAdapter.notifyDataSetChanged();
        owner.owner.owner.loadingView.hide();

    }
}
