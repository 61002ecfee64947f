package dravofen.com.online.mp3player.fragments;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import dravofen.com.online.mp3player.models.TrackPageResponse;

/**
 * Handles later pages. It appends to displayedTracks, unlike StationsLoadCallback, which clears it
 * first.
 */
class StationsPageCallback implements Callback<TrackPageResponse> {

    final StationsPageTask task;

    StationsPageCallback(StationsPageTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Call<TrackPageResponse> call, Response<TrackPageResponse> response) {
        Log.e("API_ARTIST", "" + response);

        // Only NullPointerException is caught. The adapter and loading view are updated below
        // either way.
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
    public void onFailure(Call<TrackPageResponse> call, Throwable error) {
        task.owner.loadingView.hide();
    }
}
