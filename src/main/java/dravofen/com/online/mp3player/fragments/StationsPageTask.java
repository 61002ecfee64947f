package dravofen.com.online.mp3player.fragments;

import retrofit2.Call;

import dravofen.com.online.mp3player.models.StationPageResponse;

/**
 * Pairs a later-page request with StationsPageCallback, which appends the result to the fragment's
 * list.
 */
class StationsPageTask implements Runnable{
   final  StationsFragment owner;
   final Call<StationPageResponse> call;

    StationsPageTask(StationsFragment owner, Call<StationPageResponse> call){
        this.owner =owner;
        this.call =call;
    }

    @Override
    public void run() {
        call.enqueue(new StationsPageCallback(this));
    }
}
