package dravofen.com.online.mp3player.fragments;

import retrofit2.Call;

import dravofen.com.online.mp3player.models.StationPageResponse;

/**
 * Pairs the first-page request with ArtistCallback, which replaces the fragment's lists with the
 * result.
 */
class ArtistRequestTask implements Runnable {

    final ArtistListFragment owner;
    final Call<StationPageResponse> call;

    ArtistRequestTask(ArtistListFragment owner, Call<StationPageResponse> call) {
        this.owner = owner;
        this.call = call;
    }

    @Override
    public void run() {
        call.enqueue(new ArtistCallback(this));
    }
}
