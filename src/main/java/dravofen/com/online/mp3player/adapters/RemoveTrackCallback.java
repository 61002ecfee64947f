package dravofen.com.online.mp3player.adapters;

import android.util.Log;
import android.widget.Toast;

import dravofen.com.online.mp3player.models.StatusResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Handles the remove-from-playlist response and then drops the row locally, unless the server
 * reports a failure.
 */
class RemoveTrackCallback implements Callback<StatusResponse> {
    final RemoveTrackRunnable owner;

    RemoveTrackCallback(RemoveTrackRunnable runnable) {
        this.owner = runnable;
    }

    @Override
    public void onResponse(Call<StatusResponse> request, Response<StatusResponse> result) {
        Log.e("API_REMOVED_PLAYLIST", "" + result);
        if (result.body() == null) {
            onFailure(request, new HttpException(result));
            return;
        }
        String status = result.body().getData();

        if (status != null)
            Toast.makeText(owner.owner.context, status, Toast.LENGTH_SHORT).show();

        // Runs unless the server answers a failure status. The position is the one captured when
        // the request was built.
        if (!"0".equals(result.body().getStatus()))
            owner.owner.removeItem(owner.position);

    }

    @Override
    public void onFailure(Call<StatusResponse> request, Throwable error) {
        // On failure the row stays in the list.
        Log.e("API_REMOVED_PLAYLIST", "" + error);
    }
}
