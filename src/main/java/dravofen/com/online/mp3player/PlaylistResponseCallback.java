/*
 * Fills the track screen's playlist row from the playlist response and sends taps on it to
 * TrackPlaylistItemClickListener. The activity's playlists list is replaced with the extracted
 * result, and the list view is hidden when that result is empty. Failures are only logged.
 */
package dravofen.com.online.mp3player;

import android.util.Log;
import android.view.View;

import com.sekhontech.ituneon.R;

import dravofen.com.online.mp3player.adapters.PlaylistAdapter;
import dravofen.com.online.mp3player.models.PlaylistListResponse;
import dravofen.com.online.mp3player.utilsfiles.RecyclerTouchListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class PlaylistResponseCallback implements Callback<PlaylistListResponse> {
    final PlaylistLoadRunnable loader;

    PlaylistResponseCallback(PlaylistLoadRunnable playlistLoadRunnable) {
        this.loader = playlistLoadRunnable;
    }

    @Override
    public void onResponse(Call<PlaylistListResponse> request,
                  Response<PlaylistListResponse> result) {
        Log.e("API_MYPLAYLIST", result + "");
        // A null body, as with an HTTP error, goes to onFailure, which only logs it and leaves the
        // list view unchanged.
        if (result.body() == null) {
            onFailure(request, new HttpException(result));
            return;
        }
        loader.activity.playlists.clear();
        // The field is reassigned after the clear, so the list that the item listener indexes
        // later is the newly extracted one.
        loader.activity.playlists = loader.activity.extractPlaylists(result);
        if (loader.activity.playlists.isEmpty()) {
            loader.recyclerView.setVisibility(View.GONE);
        } else {
            loader.recyclerView.setVisibility(View.VISIBLE);
            PlaylistAdapter adapter = new PlaylistAdapter(loader.activity, loader.activity.playlists, R.layout.row_playlist_item_horizontal);
            loader.recyclerView.setAdapter(adapter);
        }

        // This listener is added on every non-null response, whether the list is shown or hidden.
        loader.recyclerView.addOnItemTouchListener(new RecyclerTouchListener(loader.activity, new TrackPlaylistItemClickListener(PlaylistResponseCallback.this)));

    }

    @Override
    public void onFailure(Call<PlaylistListResponse> request, Throwable throwable) {
        Log.e("API_MYPLAYLIST", throwable + "");
    }
}
