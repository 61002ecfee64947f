/*
 * Handles the create-playlist reply. Without a body it falls through to onFailure. Otherwise it
 * toasts the server's status text when there is one and reloads the playlists. Both paths hide
 * loadingView when the fragment has one.
 */
package dravofen.com.online.mp3player.fragments;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import dravofen.com.online.mp3player.models.StatusResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class CreatePlaylistCallback implements Callback<StatusResponse> {
    final CreatePlaylistTask owner;

   CreatePlaylistCallback(CreatePlaylistTask owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<StatusResponse> c, Response<StatusResponse> result) {
        Log.e("API_MYPLAYLIST", "" + result);
        // A non-success reply has no body, so it is treated as a failure.
        if (result.body() == null) {
            onFailure(c, new HttpException(result));
            return;
        }
        String status = result.body().getData( );

        if (status != null)
            Toast.makeText(owner.owner.activity, status, Toast.LENGTH_SHORT).show( );
        // The reload runs whether or not a status text came back.
        owner.owner.loadPlaylists( );
        if(owner.owner.loadingView!=null){
            Log.e("HIDE","HIDE");
            owner.owner.loadingView.setVisibility(View.GONE);
            owner.owner.loadingView.hide( );
        }
    }

    @Override
    public void onFailure(Call<StatusResponse> c, Throwable t) {
        Log.e("API_MYPLAYLIST", "" + t);
        if(owner.owner.loadingView!=null){
            owner.owner.loadingView.setVisibility(View.GONE);
            owner.owner.loadingView.hide( );
        }
    }
}
