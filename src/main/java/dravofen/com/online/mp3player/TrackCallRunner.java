package dravofen.com.online.mp3player;

import retrofit2.Call;

/**
 * Enqueues the tracks request on the given call.
 */
class TrackCallRunner implements Runnable {

    final ActivityTrack activity;
    final Call call;

    TrackCallRunner(ActivityTrack activity, Call call) {
        this.activity = activity;
        this.call = call;
    }

    @Override
    public void run() {

        // The request runs asynchronously. ArtistTracksCallback gets this runner so it can reach
        // the activity.
        call.enqueue(new ArtistTracksCallback(this));


    }

}
