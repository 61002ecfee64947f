package dravofen.com.online.mp3player.fragments;

import retrofit2.Call;

class DetailRequestRunner implements Runnable {

    final ArtistDetailFragment fragment;

    final Call request;

    DetailRequestRunner(ArtistDetailFragment artistDetailFragment, Call request) {
        this.fragment = artistDetailFragment;
        this.request = request;
    }

    @Override
    public void run() {
        // The callback reaches the fragment through this runner.
        this.request.enqueue(new DetailCallback2(this));
    }
}
