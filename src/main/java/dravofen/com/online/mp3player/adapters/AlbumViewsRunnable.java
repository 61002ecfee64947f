/*
 * Wraps the album view-count call as a Runnable; run() enqueues it with an AlbumViewsCallback,
 * which Retrofit invokes once the request completes.
 */
package dravofen.com.online.mp3player.adapters;

import retrofit2.Call;

class AlbumViewsRunnable implements Runnable {
    final AlbumAdapter adapter;
    final Call call;

    AlbumViewsRunnable(AlbumAdapter adapter, Call call) {
        this.adapter = adapter;
        this.call = call;
    }

    @Override
    public void run() {
        call.enqueue(new AlbumViewsCallback(this));
    }
}
