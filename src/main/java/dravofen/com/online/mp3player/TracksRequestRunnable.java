package dravofen.com.online.mp3player;

class TracksRequestRunnable implements Runnable {
    final ActivityTrack activity;
    final g.b_2 call;

    TracksRequestRunnable(ActivityTrack activity, g.b_2 call) {
        this.activity = activity;
        this.call = call;
    }

    @Override
    public void run() {
        // TracksCallback reaches the activity through this runnable's fields.
        this.call.a(new TracksCallback(this));
    }
}
