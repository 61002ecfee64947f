package dravofen.com.online.mp3player.adapters;

import g.b_2;

/**
 * Runs the album view-count call with AlbumViewsCallback as its result handler.
 */
class AlbumViewsRunnable implements Runnable {
    final AlbumAdapter adapter;
    final b_2 call;

    AlbumViewsRunnable(AlbumAdapter adapter, b_2 call) {
        this.adapter = adapter;
        this.call = call;
    }

    @Override
    public void run() {
        call.a(new AlbumViewsCallback(this));
    }
}
