/*
 * Handles the add-to-playlist reply for a TrackAdapter request started by
 * AddTrackToPlaylistRunnable. It toasts the server's data string on the adapter's context.
 */
package dravofen.com.online.mp3player.adapters;

import android.util.Log;
import android.widget.Toast;

import dravofen.com.online.mp3player.models.StatusResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class AddTrackToPlaylistCallback implements Callback<StatusResponse> {
    final AddTrackToPlaylistRunnable owner;

    AddTrackToPlaylistCallback(AddTrackToPlaylistRunnable runnable) {
        this.owner = runnable;
    }

    @Override
    public void onResponse(Call<StatusResponse> request, Response<StatusResponse> result) {
        Log.e("API_ADDTO_PLAYLIST", "" + result);
        // Replies with no body, such as non-2xx responses, go to onFailure and are only logged.
        if (result.body() == null) {
            onFailure(request, new HttpException(result));
            return;
        }
        String status = result.body().getData();

        // A null data string produces no toast.
        if (status != null)
            Toast.makeText(owner.owner.context, status, Toast.LENGTH_SHORT).show();


    }

    @Override
    public void onFailure(Call<StatusResponse> request, Throwable error) {
        Log.e("API_ADDTO_PLAYLIST", "" + error);
    }
}
