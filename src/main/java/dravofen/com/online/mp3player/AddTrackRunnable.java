package dravofen.com.online.mp3player;

import retrofit2.Call;

/**
 * Carries the call and the track activity that the response callback uses as its toast context.
 */
class AddTrackRunnable implements Runnable {
    final Call call;
    final ActivityTrack track;

    AddTrackRunnable(ActivityTrack track, Call call) {
        this.track = track;
        this.call = call;
    }

    @Override
    public void run() {
        call.enqueue(new AddTrackCallback(this));
    }
}
