/*
 * Handles the asynchronous reply to a track page request started by AlbumTracksRequestRunnable. It
 * writes the page count and tracks into the ActivityTrack that runner holds, then posts a UI
 * refresh.
 */
package dravofen.com.online.mp3player;

import android.util.Log;

import dravofen.com.online.mp3player.models.TrackPageResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Stores the page count of the tracks response and appends the loaded tracks to the list.
 */
class AlbumTracksCallback implements Callback<TrackPageResponse> {

    final AlbumTracksRequestRunnable runner;

    AlbumTracksCallback(AlbumTracksRequestRunnable runner) {
        this.runner = runner;
    }

    @Override
    public void onResponse(Call<TrackPageResponse> call, Response<TrackPageResponse> result) {
        Log.e("API_TRACKS", "" + result);
        // A response without a body, such as a non-2xx status, goes to onFailure, which only logs
        // it. totalPages and the track lists then stay as they were.
        if (result.body() == null) {
            onFailure(call, new HttpException(result));
            return;
        }
        Integer pages = result.body().getTotalPages();
        Log.e("Total_Pages", "" + pages);
        runner.activity.totalPages = pages;

        // If extractTracks throws a NullPointerException, pendingTracks keeps its old value and
        // loadedTracks is not extended, yet the refresh below still runs.
        try {
            runner.activity.pendingTracks = runner.activity.extractTracks(result);
            runner.activity.loadedTracks.addAll(runner.activity.pendingTracks);
        } catch (NullPointerException e){
            Log.e("Null", "" + e);
        }

        runner.activity.runOnUiThread(new AlbumTracksRefreshRunnable(this));


    }

    @Override
    public void onFailure(Call<TrackPageResponse> call, Throwable t) {
        Log.e("ERROR_TRACKS", "" + t);
    }


}
