/*
 * Handles the server reply to an add-to-playlist request started by AddToPlaylistRunnable. A reply
 * with a body shows its data text as a short toast in the station adapter's context. A missing
 * body or a transport error is only logged.
 */
package dravofen.com.online.mp3player.adapters;

import android.util.Log;
import android.widget.Toast;

import dravofen.com.online.mp3player.models.StatusResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class AddToPlaylistResponseCallback implements Callback<StatusResponse> {
    final AddToPlaylistRunnable runnable;

    AddToPlaylistResponseCallback(AddToPlaylistRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        Log.e("API_ADDTO_PLAYLIST", "" + response);
        // A reply with no body, such as an error status, is wrapped in an HttpException and sent
        // down the failure path, so it ends in the same log line as a network error.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        String message = response.body().getData();
        // A null data string shows no toast, so the user gets no feedback for that reply.
        if (message != null) {
            Toast.makeText(this.runnable.adapter.context, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<StatusResponse> call, Throwable e) {
        Log.e("API_ADDTO_PLAYLIST", "" + e);
    }
}
