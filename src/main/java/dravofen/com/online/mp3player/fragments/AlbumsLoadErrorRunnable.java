/*
 * Posted to the UI thread after a failed album page load; its only effect is hiding the album
 * list's loading view.
 */
package dravofen.com.online.mp3player.fragments;

class AlbumsLoadErrorRunnable implements Runnable {

    final AlbumsLoadCallback owner;

    AlbumsLoadErrorRunnable(AlbumsLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.owner.loadingView.hide();
    }
}
