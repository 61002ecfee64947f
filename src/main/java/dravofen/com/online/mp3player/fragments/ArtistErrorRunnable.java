package dravofen.com.online.mp3player.fragments;

/**
 * Posted to the UI thread when the request fails. It only stops the indicator, so the album list
 * stays unchanged.
 */
class ArtistErrorRunnable implements Runnable {
    final ArtistCallback3 callback;

    ArtistErrorRunnable(ArtistCallback3 playAlbumClickListener3) {
        this.callback = playAlbumClickListener3;
    }

    @Override
    public void run() {
        callback.loader.owner.loadingView.hide();
    }
}
