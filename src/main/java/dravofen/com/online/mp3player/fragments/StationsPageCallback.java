/*
 * Turns a later page's response into more grid items: the parsed page goes onto the end of
 * displayedTracks, then the adapter is refreshed and the loading view hidden.
 */
package dravofen.com.online.mp3player.fragments;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import dravofen.com.online.mp3player.models.StationPageResponse;

/**
 * Handles later pages. It appends to displayedTracks, unlike StationsLoadCallback, which clears it
 * first.
 */
class StationsPageCallback implements Callback<StationPageResponse> {

    final StationsPageTask task;

    StationsPageCallback(StationsPageTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Call<StationPageResponse> call, Response<StationPageResponse> response) {
        Log.e("API_ARTIST", "" + response);

        // A null body or a null track list throws NullPointerException in this block; it is
        // logged, and the refresh and hide below still run, leaving the grid unchanged.
        try {

            task.owner.tracks = task.owner.parseTracks(response);
            task.owner.displayedTracks.addAll(task.owner.tracks);

        } catch (NullPointerException e) {

            Log.e("Null", "" + e);
        }
        task.owner.trackAdapter.notifyDataSetChanged();
        task.owner.loadingView.hide();
    }

    @Override
    public void onFailure(Call<StationPageResponse> call, Throwable error) {
        task.owner.loadingView.hide();
    }
}
