/*
 * Handles the reply to a request that adds a track to a playlist, started by AddTrackRunnable. It
 * shows the server's data string as a short toast on the owner's activity.
 */
package dravofen.com.online.mp3player;

import android.util.Log;
import android.widget.Toast;

import dravofen.com.online.mp3player.models.StatusResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class AddTrackCallback implements Callback<StatusResponse> {
    final AddTrackRunnable owner;

    AddTrackCallback(AddTrackRunnable runnable) {
        this.owner = runnable;
    }

    @Override
    public void onResponse(Call<StatusResponse> request, Response<StatusResponse> result) {
        Log.e("API_ADDTO_PLAYLIST", "" + result);
        // Retrofit leaves the body null for non-2xx replies, so those go to onFailure as an
        // HttpException and both failure paths only log.
        if (result.body() == null) {
            onFailure(request, new HttpException(result));
            return;
        }
        String status = result.body().getData();

        // A null data string produces no toast.
        if (status != null)
            Toast.makeText(owner.activity, status, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onFailure(Call<StatusResponse> request, Throwable error) {
        Log.e("API_ADDTO_PLAYLIST", "" + error);
    }
}
