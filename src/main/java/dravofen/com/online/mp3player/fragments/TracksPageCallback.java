/*
 * Appends a further page of tracks to TracksFragment's shared list, then refreshes the adapter and
 * hides the spinner. Unlike TracksCallback, it does not clear the list first.
 */
package dravofen.com.online.mp3player.fragments;

import android.util.Log;

import dravofen.com.online.mp3player.models.TrackPageResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TracksPageCallback implements Callback<TrackPageResponse> {
    final TracksPageTask task;

    TracksPageCallback(TracksPageTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Call<TrackPageResponse> request, Response<TrackPageResponse> result) {

        Log.e("API_ARTIST", "" + result);
        try {
            // No null-body check: a null body throws inside parseTracks and is caught, and the
            // adapter is refreshed with the list unchanged.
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
        task.fragment.getActivity().runOnUiThread(new TracksPageErrorTask(this));
    }
}
