/*
 * Handles the playlist-list reply for a FavouriteTrackAdapter request started by
 * PlaylistRefreshRunnable. With a usable body, the recycler is hidden for an empty list or given a
 * horizontal PlaylistAdapter. A PlaylistRowCallback then turns row taps into addToPlaylist calls
 * for the runnable's sourceId.
 */
package dravofen.com.online.mp3player.adapters;

import android.util.Log;
import android.view.View;

import com.sekhontech.ituneon.R;

import dravofen.com.online.mp3player.models.PlaylistListResponse;
import dravofen.com.online.mp3player.utilsfiles.RecyclerTouchListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Replaces the FavouriteTrackAdapter's playlists with the server's list and binds them to the recycler.
 */
class PlaylistRefreshCallback implements Callback<PlaylistListResponse> {
    final PlaylistRefreshRunnable owner;

    PlaylistRefreshCallback(PlaylistRefreshRunnable runnable) {
        this.owner = runnable;
    }

    @Override
    public void onResponse(Call<PlaylistListResponse> request, Response<PlaylistListResponse> result) {
        Log.e("API_MYPLAYLIST", "" + result);
        // A null body, which Retrofit returns for non-2xx replies, is sent to onFailure, which
        // only logs.
        if (result.body() == null) {
            onFailure(request, new HttpException(result));
            return;
        }
        // The old list object is emptied before the field points at the new list, so references to
        // the old object see no rows.
        owner.owner.playlists.clear();//clear all items

        owner.owner.playlists = owner.owner.extractPlaylists(result);
        if (owner.owner.playlists.isEmpty())
            owner.recycler.setVisibility(View.GONE);
        else {
            owner.recycler.setVisibility(View.VISIBLE);

            PlaylistAdapter adapterMyPlaylist = new PlaylistAdapter(owner.owner.context, owner.owner.playlists, R.layout.row_playlist_item_horizontal);
            owner.recycler.setAdapter(adapterMyPlaylist);
        }

        // Added whether or not any playlists were found.
        owner.recycler.addOnItemTouchListener(new RecyclerTouchListener(owner.owner.context, new PlaylistRowCallback(this)));


    }

    @Override
    public void onFailure(Call<PlaylistListResponse> request, Throwable error) {
        Log.e("API_MYPLAYLIST", "" + error);
    }
}
