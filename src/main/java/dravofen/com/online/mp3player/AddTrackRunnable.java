package dravofen.com.online.mp3player;

/**
 * Carries the call and the track activity that the response callback uses as its toast context.
 */
class AddTrackRunnable implements Runnable {
    final g.b_2 call;
    final ActivityTrack track;

    AddTrackRunnable(ActivityTrack track, g.b_2 call) {
        this.track = track;
        this.call = call;
    }

    @Override
    public void run() {
        call.a(new AddTrackCallback(this));
    }
}
