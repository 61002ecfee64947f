package dravofen.com.online.mp3player;

import android.util.Log;

import dravofen.com.online.mp3player.models.TrackSearchResponse;

class TracksCallback implements g.d_2<TrackSearchResponse> {
    final TracksRequestRunnable owner;

    TracksCallback(TracksRequestRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void a(g.b_2<TrackSearchResponse> request, g.u<TrackSearchResponse> response) {
        Log.e("API_TRACKS", response + "");
        // Total pages are stored in unusedCounter. EndlessScrollListener stops loading when it is
        // 0 or when page exceeds it.
        Integer lastCount = response.a().getTotalPages();
        Log.e("Total_Pages", lastCount + "");
        this.owner.activity.unusedCounter = lastCount;
        // A NullPointerException while converting or appending is logged, and the adapter is
        // refreshed regardless.
        try {
            this.owner.activity.pendingTracks = ActivityTrack.access$200(this.owner.activity, response);
            this.owner.activity.loadedTracks.addAll(this.owner.activity.pendingTracks);
        } catch (NullPointerException e) {
            Log.e("Null", e + "");
        }
        this.owner.activity.runOnUiThread(new TracksAdapterRefreshRunnable(this));
    }

    @Override
    public void a(g.b_2<TrackSearchResponse> request, Throwable error) {
        // Failure is only logged. unusedCounter and loadedTracks stay unchanged.
        Log.e("ERROR_TRACKS", error + "");
    }
}
