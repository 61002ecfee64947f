package dravofen.com.online.mp3player.fragments;

import retrofit2.Call;

import dravofen.com.online.mp3player.models.StationPageResponse;

/**
 * Pairs a later-page request with ArtistPageCallback, which appends the result to the fragment's
 * list.
 */
class ArtistPageRequestTask implements Runnable{
   final  ArtistListFragment owner;
   final Call<StationPageResponse> call;

    ArtistPageRequestTask(ArtistListFragment owner, Call<StationPageResponse> call){
        this.owner =owner;
        this.call =call;
    }

    @Override
    public void run() {
        call.enqueue(new ArtistPageCallback(this));
    }
}
