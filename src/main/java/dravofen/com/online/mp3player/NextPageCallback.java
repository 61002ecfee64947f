/*
 * Handles a later page of tracks. The parsed tracks are kept in pendingTracks and appended to
 * loadedTracks, then the adapter is refreshed on the UI thread through NextPageRefreshRunnable;
 * failures go to NextPageErrorRunnable, also on the UI thread.
 */
package dravofen.com.online.mp3player;

import android.util.Log;

import dravofen.com.online.mp3player.models.TrackPageResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Same handling as TracksCallback, but totalPages is left untouched.
 */
class NextPageCallback implements Callback<TrackPageResponse> {
    final NextPageRequestRunnable owner;

    NextPageCallback(NextPageRequestRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<TrackPageResponse> request, Response<TrackPageResponse> response) {
        Log.e("API_ARTIST", response + "");
        // A NullPointerException during extraction is only logged, and the adapter refresh below
        // still runs.
        try {
            this.owner.activity.pendingTracks = this.owner.activity.extractTracks(response);
            this.owner.activity.loadedTracks.addAll(this.owner.activity.pendingTracks);
        } catch (NullPointerException e) {
            Log.e("Null", e + "");
        }
        this.owner.activity.runOnUiThread(new NextPageRefreshRunnable(this));
    }

    @Override
    public void onFailure(Call<TrackPageResponse> request, Throwable error) {
        this.owner.activity.runOnUiThread(new NextPageErrorRunnable(this, error));
    }
}
