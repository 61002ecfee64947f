/*
 * Handles the response for the first page. It sets the fragment's totalPages and replaces both
 * track lists with the page, then posts StationsUpdateRunnable to the UI thread to refresh the
 * adapter and hide the loading view.
 */
package dravofen.com.online.mp3player.fragments;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import dravofen.com.online.mp3player.models.StationPageResponse;

class StationsLoadCallback implements Callback<StationPageResponse> {
    final StationsLoadTask owner;

    StationsLoadCallback(StationsLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<StationPageResponse> call, Response<StationPageResponse> response) {
        Log.e("API_ARTIST", "" + response);
        // A missing body goes to onFailure, which only hides the loading view and leaves the
        // current lists untouched.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }

        try {
            owner.owner.tracks.clear();
            owner.owner.displayedTracks.clear();
            Integer total_pages = response.body().getTotalPages();
            Log.e("Total_Pages", "" + total_pages);
            // Unboxing a null total throws here; the catch below logs it and the lists stay
            // cleared.
            owner.owner.totalPages = total_pages;
            owner.owner.tracks = owner.owner.parseTracks(response);
            Log.e("ARRAYLIST_ARTIST", String.valueOf(owner.owner.tracks == null ? 0 : owner.owner.tracks.size()));

            if (owner.owner.tracks != null) {
                owner.owner.displayedTracks.addAll(owner.owner.tracks);
            }
            owner.owner.getActivity().runOnUiThread(new StationsUpdateRunnable(this));

        } catch (Exception e) {
            Log.e("empty", "empty");
        }
    }

    @Override
    public void onFailure(Call<StationPageResponse> call, Throwable error) {
        owner.owner.loadingView.hide();
    }
}
