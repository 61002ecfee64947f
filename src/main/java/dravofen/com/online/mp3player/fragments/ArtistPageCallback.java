package dravofen.com.online.mp3player.fragments;

import android.util.Log;

import g.b_2;
import g.d_2;
import g.u;

import dravofen.com.online.mp3player.models.TrackPageResponse;

/**
 * Handles later pages. It appends to displayedTracks, unlike ArtistCallback, which clears it
 * first.
 */
class ArtistPageCallback implements d_2<TrackPageResponse> {

    final ArtistPageRequestTask task;

    ArtistPageCallback(ArtistPageRequestTask task) {
        this.task = task;
    }

    @Override
    public void a(b_2<TrackPageResponse> call, u<TrackPageResponse> response) {
        Log.e("API_ARTIST", "" + response);

        // Only NullPointerException is caught. The adapter and loading view are updated below
        // either way.
        try {

            task.owner.tracks = task.owner.parseTracks(response);
            task.owner.displayedTracks.addAll(task.owner.tracks);

        } catch (NullPointerException e) {

            Log.e("Null", "" + e);
        }
        task.owner.trackAdapter.c();
        task.owner.loadingView.a();
    }

    @Override
    public void a(b_2<TrackPageResponse> call, Throwable error) {
        task.owner.loadingView.a();
    }
}
