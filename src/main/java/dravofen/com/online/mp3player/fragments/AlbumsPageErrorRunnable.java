/*
 * Hides the album loading indicator on the UI thread after a failed page request.
 */
package dravofen.com.online.mp3player.fragments;

class AlbumsPageErrorRunnable implements Runnable {
    final AlbumsPageCallback callback;

    AlbumsPageErrorRunnable(AlbumsPageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.loader.owner.loadingView.hide();
    }
}
