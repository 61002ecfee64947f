/*
 * Starts the asynchronous playlist request for the track screen. PlaylistResponseCallback handles
 * the response and reads this object's fields.
 */
package dravofen.com.online.mp3player;

import android.support.v7.widget.RecyclerView;
import retrofit2.Call;

/**
 * Holds the screen, the target RecyclerView and the track id for PlaylistResponseCallback.
 */
class PlaylistLoadRunnable implements Runnable {
    final ActivityTrack activity;
    final String trackId;
    final RecyclerView recyclerView;
    final Call request;

    PlaylistLoadRunnable(ActivityTrack activityTrack, Call request, RecyclerView recyclerView, String trackId) {
        this.activity = activityTrack;
        this.request = request;
        this.recyclerView = recyclerView;
        this.trackId = trackId;
    }

    @Override
    public void run() {
        // The Call is enqueued, not executed, so run returns at once and the result arrives later
        // on the callback. A Call accepts only one enqueue.
        request.enqueue(new PlaylistResponseCallback(PlaylistLoadRunnable.this));
    }
}
