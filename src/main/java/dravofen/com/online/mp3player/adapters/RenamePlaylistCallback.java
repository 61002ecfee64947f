/*
 * Receives the Retrofit result of a rename request started by RenamePlaylistRunnable, reaching the
 * PlaylistAdapter through it as outer.outer.
 */
package dravofen.com.online.mp3player.adapters;

import android.util.Log;
import android.widget.Toast;

import dravofen.com.online.mp3player.models.StatusResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Handles the rename request. The server's message is shown as a toast and the list reloads.
 */
class RenamePlaylistCallback implements Callback<StatusResponse> {
    final RenamePlaylistRunnable outer;
    RenamePlaylistCallback(RenamePlaylistRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        Log.e("API_RENAME_PLAYLIST",""+response);
        // A response without a body, as Retrofit gives for unsuccessful HTTP codes, goes to
        // onFailure as an HttpException and is only logged.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        String message = response.body().getData();
        // The toast appears only when data is present; the reload below runs for any response that
        // has a body.
        if(message != null) Toast.makeText(outer.outer.context,message,Toast.LENGTH_SHORT).show();
        outer.outer.refreshPlaylists();
    }

    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) {
        // Failures are only logged, and the list is not reloaded.
        Log.e("API_RENAME_PLAYLIST",""+t);
    }
}
