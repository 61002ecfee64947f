package dravofen.com.online.mp3player;

class ArtistAdapterRefreshRunnable implements Runnable {
    final ArtistTracksCallback owner;

    ArtistAdapterRefreshRunnable(ArtistTracksCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Posted through runOnUiThread so the adapter call runs on the main thread.
        this.owner.owner.activity.trackAdapter.notifyDataSetChanged();
    }
}
