/*
 * Handles a page of tracks: it records the page count, appends the parsed tracks to loadedTracks
 * and refreshes the adapter on the UI thread through TracksAdapterRefreshRunnable. A response with
 * no body is passed to onFailure as an HttpException.
 */
package dravofen.com.online.mp3player;

import android.util.Log;

import dravofen.com.online.mp3player.models.TrackPageResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class TracksCallback implements Callback<TrackPageResponse> {
    final TracksRequestRunnable owner;

    TracksCallback(TracksRequestRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<TrackPageResponse> request, Response<TrackPageResponse> response) {
        Log.e("API_TRACKS", response + "");
        if (response.body() == null) {
            onFailure(request, new HttpException(response));
            return;
        }
        // Total pages are stored in totalPages. EndlessScrollListener stops loading when it is
        // 0 or when page exceeds it.
        Integer pages = response.body().getTotalPages();
        Log.e("Total_Pages", pages + "");
        this.owner.activity.totalPages = pages;
        // A NullPointerException during extraction is caught and logged, so the adapter is still
        // refreshed even when nothing was added.
        try {
            this.owner.activity.pendingTracks = this.owner.activity.extractTracks(response);
            // addAll appends, so each page's tracks follow whatever loadedTracks already held.
            this.owner.activity.loadedTracks.addAll(this.owner.activity.pendingTracks);
        } catch (NullPointerException e) {
            Log.e("Null", e + "");
        }
        this.owner.activity.runOnUiThread(new TracksAdapterRefreshRunnable(this));
    }

    @Override
    public void onFailure(Call<TrackPageResponse> request, Throwable error) {
        // Failure is only logged. totalPages and loadedTracks stay unchanged.
        Log.e("ERROR_TRACKS", error + "");
    }
}
