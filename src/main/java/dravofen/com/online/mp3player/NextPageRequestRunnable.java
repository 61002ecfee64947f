package dravofen.com.online.mp3player;

import retrofit2.Call;

/**
 * Enqueues the tracks request on the given call.
 */
class NextPageRequestRunnable implements Runnable {

    final ActivityTrack activity;
    final Call call;

    NextPageRequestRunnable(ActivityTrack activity, Call call) {
        this.activity = activity;
        this.call = call;
    }

    @Override
    public void run() {

        // The request runs asynchronously. NextPageCallback gets this runner so it can reach
        // the activity.
        call.enqueue(new NextPageCallback(this));


    }

}
