/*
 * Enqueues the given track-page call with a TracksCallback, which reaches the activity through
 * this runnable's activity field.
 */
package dravofen.com.online.mp3player;

import retrofit2.Call;

class TracksRequestRunnable implements Runnable {
    final ActivityTrack activity;
    final Call call;

    TracksRequestRunnable(ActivityTrack activity, Call call) {
        this.activity = activity;
        this.call = call;
    }

    @Override
    public void run() {
        this.call.enqueue(new TracksCallback(this));
    }
}
