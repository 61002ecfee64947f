/*
 * Handles the delete-playlist reply. A reply without a body is passed to onFailure, which only
 * logs and hides loadingView. Otherwise the status text is toasted if present, the playlists are
 * reloaded, and loadingView is hidden.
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

class DeletePlaylistCallback implements Callback<StatusResponse> {
    final DeletePlaylistTask owner;

   DeletePlaylistCallback(DeletePlaylistTask owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<StatusResponse> c, Response<StatusResponse> result) {
        Log.e("API_DEL_MYPLAYLIST", "" + result);
        // Non-success replies carry no body and are routed to onFailure.
        if (result.body() == null) {
            onFailure(c, new HttpException(result));
            return;
        }
        String status = result.body().getData( );
        // A null status skips the toast but not the reload. The toast uses the activity stored in
        // onAttach.
        if (status != null)
            Toast.makeText(owner.owner.activity, status, Toast.LENGTH_SHORT).show( );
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
