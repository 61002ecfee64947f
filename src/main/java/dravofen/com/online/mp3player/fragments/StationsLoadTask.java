package dravofen.com.online.mp3player.fragments;

import retrofit2.Call;

import dravofen.com.online.mp3player.models.StationPageResponse;

/**
 * Pairs the first-page request with StationsLoadCallback, which replaces the fragment's lists with the
 * result.
 */
class StationsLoadTask implements Runnable {

    final StationsFragment owner;
    final Call<StationPageResponse> call;

    StationsLoadTask(StationsFragment owner, Call<StationPageResponse> call) {
        this.owner = owner;
        this.call = call;
    }

    @Override
    public void run() {
        call.enqueue(new StationsLoadCallback(this));
    }
}
