/*
 * Handles the reply to an add-to-playlist request by showing the server's status string as a short
 * toast. The toast uses the adapter's context, reached through the runnable; failures are only
 * logged.
 */
package dravofen.com.online.mp3player.adapters;

import android.util.Log;
import android.widget.Toast;

import dravofen.com.online.mp3player.models.StatusResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class PlaylistAddCallback implements Callback<StatusResponse> {
    final PlaylistAddRunnable owner;

    PlaylistAddCallback(PlaylistAddRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        Log.e("API_ADDTO_PLAYLIST", "" + response);
        // An empty body becomes an HttpException that goes to onFailure, so no toast is shown for
        // it.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        String status =   response.body().getData();
        if(status != null){
            Toast.makeText(owner.owner.context,status,Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) {
        Log.e("API_ADDTO_PLAYLIST", "" + t);
    }
}
