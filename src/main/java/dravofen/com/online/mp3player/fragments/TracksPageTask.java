package dravofen.com.online.mp3player.fragments;

import retrofit2.Call;

/**
 * Enqueues a next-page call; TracksPageCallback appends its result to the list.
 */
class TracksPageTask implements Runnable {
    final TracksFragment fragment;
    final Call call;

    TracksPageTask(TracksFragment fragment, Call call) {
        this.fragment = fragment;
        this.call = call;
    }

    public void run() {
        call.enqueue(new TracksPageCallback(this));
    }
}
