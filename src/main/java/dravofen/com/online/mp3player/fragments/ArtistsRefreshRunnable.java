package dravofen.com.online.mp3player.fragments;

/**
 * Posted to the UI thread after an album page arrives, because the adapter and the indicator must
 * be touched there.
 */
class ArtistsRefreshRunnable implements Runnable {
    final ArtistCallback3 callback;

    ArtistsRefreshRunnable(ArtistCallback3 playAlbumClickListener3) {
        this.callback = playAlbumClickListener3;
    }

    @Override
    public void run() {
        callback.loader.owner.adapter.notifyDataSetChanged();
        callback.loader.owner.loadingView.hide();
    }
}
