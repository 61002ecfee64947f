package dravofen.com.online.mp3player.fragments;

/**
 * Redraws the album grid from the updated list on the UI thread, then hides the loading indicator.
 */
class AlbumsUpdateRunnable implements Runnable {
    final AlbumsPageCallback callback;

    AlbumsUpdateRunnable(AlbumsPageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.loader.owner.adapter.notifyDataSetChanged();
        callback.loader.owner.loadingView.hide();
    }
}
