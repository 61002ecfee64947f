/*
 * Handles the server reply to an add-to-playlist request that AddToPlaylistTask enqueues, showing
 * the reply's data string as a short toast through the owning adapter's context.
 */
package dravofen.com.online.mp3player.adapters;

import android.util.Log;
import android.widget.Toast;

import dravofen.com.online.mp3player.models.StatusResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class AddToPlaylistCallback implements Callback<StatusResponse> {
    final AddToPlaylistTask task;

    AddToPlaylistCallback(AddToPlaylistTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        Log.e("API_ADDTO_PLAYLIST", "" + response);
        // A missing body, which Retrofit gives for unsuccessful replies, is wrapped in an
        // HttpException and sent down the failure path, which only logs it.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        String result = response.body().getData();
        if (result != null)
            Toast.makeText(task.adapter.context, result, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) {
        Log.e("API_ADDTO_PLAYLIST", "" + t);
    }
}
