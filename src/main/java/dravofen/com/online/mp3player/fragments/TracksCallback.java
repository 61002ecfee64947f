/*
 * Fills TracksFragment with the first page of tracks from TracksLoadTask's call, replacing
 * whatever the list held. It records the reported page count and copies the page into the shared
 * tracks list. It then notifies the adapter and hides the spinner.
 */
package dravofen.com.online.mp3player.fragments;

import android.util.Log;

import dravofen.com.online.mp3player.models.TrackPageResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class TracksCallback implements Callback<TrackPageResponse> {
    final TracksLoadTask task;

    TracksCallback(TracksLoadTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Call<TrackPageResponse> request, Response<TrackPageResponse> result) {
        Log.e("API_TRACKS", "" + result);
        if (result.body() == null) {
            // A null body skips the list update entirely and only hides the spinner, through
            // onFailure.
            onFailure(request, new HttpException(result));
            return;
        }
        try {
            // Both lists are cleared before parsing, so a body without a page count leaves them
            // empty, not stale.
            task.fragment.pageTracks.clear();
            task.fragment.tracks.clear();
            Integer total_pages = result.body().getTotalPages();
            Log.e("Total_Pages", "" + total_pages);
            task.fragment.totalPages = total_pages;
            task.fragment.pageTracks = task.fragment.parseTracks(result);
            task.fragment.tracks.addAll(task.fragment.pageTracks);
        }catch (NullPointerException e){
            Log.e("Null",""+e);
        }

        task.fragment.adapter.notifyDataSetChanged();
        task.fragment.loadingView.hide();
    }

    @Override
    public void onFailure(Call<TrackPageResponse> request, Throwable error) {
        task.fragment.loadingView.hide();
    }
}
