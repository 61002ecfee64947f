/*
 * Holds an add-to-playlist call until run, then enqueues it asynchronously with an
 * AddTrackCallback that reaches the activity through this runnable.
 */
package dravofen.com.online.mp3player;

import retrofit2.Call;

class AddTrackRunnable implements Runnable {
    final Call call;
    final ActivityTrack activity;

    AddTrackRunnable(ActivityTrack activity, Call call) {
        this.activity = activity;
        this.call = call;
    }

    @Override
    public void run() {
        call.enqueue(new AddTrackCallback(this));
    }
}
