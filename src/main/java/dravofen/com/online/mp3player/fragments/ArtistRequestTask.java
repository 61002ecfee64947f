package dravofen.com.online.mp3player.fragments;

import g.b_2;

import dravofen.com.online.mp3player.models.TrackPageResponse;

/**
 * Pairs the first-page request with ArtistCallback, which replaces the fragment's lists with the
 * result.
 */
class ArtistRequestTask implements Runnable {

    final ArtistListFragment owner;
    final b_2<TrackPageResponse> call;

    ArtistRequestTask(ArtistListFragment owner, b_2<TrackPageResponse> call) {
        this.owner = owner;
        this.call = call;
    }

    @Override
    public void run() {
        call.a(new ArtistCallback(this));
    }
}
