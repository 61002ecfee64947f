package dravofen.com.online.mp3player.fragments;

import retrofit2.Call;

/**
 * Enqueues a next-page call; ArtistCallback2 appends its result to the list.
 */
class ArtistLoadTask implements Runnable {
    final TracksFragment fragment;
    final Call call;

    ArtistLoadTask(TracksFragment fragment, Call call) {
        this.fragment = fragment;
        this.call = call;
    }

    public void run() {
        call.enqueue(new ArtistCallback2(this));
    }
}
