/*
 * Enqueues the first-page call so that TracksCallback can replace the fragment's list when the
 * reply arrives.
 */
package dravofen.com.online.mp3player.fragments;

import retrofit2.Call;

class TracksLoadTask implements Runnable {
    final TracksFragment fragment;
    final Call call;

    TracksLoadTask(TracksFragment fragment, Call call) {
        this.fragment = fragment;
        this.call = call;
    }

    public void run() {
        call.enqueue(new TracksCallback(this));
    }

}
