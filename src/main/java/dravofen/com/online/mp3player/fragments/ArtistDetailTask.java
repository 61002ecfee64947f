/*
 * Runnable that enqueues the held Retrofit call with an ArtistDetailCallback, which writes the
 * result into the fragment.
 */
package dravofen.com.online.mp3player.fragments;

import retrofit2.Call;

class ArtistDetailTask implements Runnable {

    final ArtistDetailFragment fragment;

    /**
     * A second run() throws IllegalStateException, since a Retrofit call can be enqueued only
     * once.
     */
    final Call request;

    ArtistDetailTask(ArtistDetailFragment artistDetailFragment, Call request) {
        this.fragment = artistDetailFragment;
        this.request = request;
    }

    @Override
    public void run() {
        // The callback reaches the fragment through this runner.
        this.request.enqueue(new ArtistDetailCallback(this));
    }
}
