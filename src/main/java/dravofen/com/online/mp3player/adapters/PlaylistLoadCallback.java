/*
 * Receives a list of playlists for the add-to-playlist picker and fills the loader's RecyclerView
 * with them. The reply is parsed into adapter.playlists, shown with a horizontal PlaylistAdapter
 * or hidden when empty, and a tap on a row adds loader.trackId to that playlist through
 * PlaylistItemListener.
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

class PlaylistLoadCallback implements Callback<PlaylistListResponse> {
    final PlaylistLoader loader;

    PlaylistLoadCallback(PlaylistLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onResponse(Call<PlaylistListResponse> call, Response<PlaylistListResponse> response) {
        Log.e("API_MYPLAYLIST", "" + response);
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        // clear empties the old list object in place, so any other holder of it also sees it
        // empty, before the field points at the newly parsed list.
        loader.adapter.playlists.clear();
        loader.adapter.playlists = loader.adapter.parsePlaylists(response);

        if (loader.adapter.playlists.isEmpty()) {
            loader.recyclerView.setVisibility(View.GONE);
        }else {
            loader.recyclerView.setVisibility(View.VISIBLE);
            PlaylistAdapter adapter = new PlaylistAdapter(loader.adapter.context, loader.adapter.playlists, R.layout.row_playlist_item_horizontal);
            loader.recyclerView.setAdapter(adapter);
        }
        // Taps are looked up in adapter.playlists by position, so the rows must keep the order of
        // that list.
        loader.recyclerView.addOnItemTouchListener(new RecyclerTouchListener(loader.adapter.context, new PlaylistItemListener(this)));
    }

    @Override
    public void onFailure(Call<PlaylistListResponse> call, Throwable t) {
        Log.e("API_MYPLAYLIST", "" + t);
    }
}
