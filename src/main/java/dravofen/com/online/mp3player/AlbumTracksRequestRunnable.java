/*
 * Holds an ActivityTrack and a Retrofit call so the request can be started later. run enqueues it
 * asynchronously, and a Retrofit call can be enqueued only once.
 */
package dravofen.com.online.mp3player;

import retrofit2.Call;

/**
 * Enqueues the tracks request on the given call.
 */
class AlbumTracksRequestRunnable implements Runnable {

    final ActivityTrack activity;
    final Call call;

    AlbumTracksRequestRunnable(ActivityTrack activity, Call call) {
        this.activity = activity;
        this.call = call;
    }

    @Override
    public void run() {
        call.enqueue(new AlbumTracksCallback(this));


    }

}
