/*
 * Fills the home screen's playlist row from a playlist-list reply, started by
 * LoadPlaylistRunnable. On success it replaces the home's playlists and hides the recycler when
 * the list is empty. Otherwise it binds a horizontal PlaylistAdapter. It then attaches a touch
 * listener whose taps add the runnable's sourceId track to the tapped playlist.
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

class HomePlaylistsCallback implements Callback<PlaylistListResponse> {
    final LoadPlaylistRunnable owner;

    HomePlaylistsCallback(LoadPlaylistRunnable runnable) {
        this.owner = runnable;
    }

    @Override
    public void onResponse(Call<PlaylistListResponse> request, Response<PlaylistListResponse> result) {
        Log.e("API_MYPLAYLIST", "" + result);
        // A null body goes to onFailure, which only logs, so the recycler keeps whatever it showed
        // before.
        if (result.body() == null) {
            onFailure(request, new HttpException(result));
            return;
        }

        // The old list object is emptied before the field points at the newly extracted list, so
        // anything still holding the old object sees no rows.
        owner.home.playlists.clear();
        owner.home.playlists = owner.home.extractPlaylists(result);
        if (owner.home.playlists.isEmpty())
            owner.recycler.setVisibility(View.GONE);
        else {
            owner.recycler.setVisibility(View.VISIBLE);

            PlaylistAdapter adapterMyPlaylist = new PlaylistAdapter(owner.home, owner.home.playlists, R.layout.row_playlist_item_horizontal);

            owner.recycler.setAdapter(adapterMyPlaylist);
        }

        // Added on both branches; each tap indexes home.playlists by the row position.
        owner.recycler.addOnItemTouchListener(new RecyclerTouchListener(owner.home, new HomePlaylistItemClickListener(this)));


    }

    @Override
    public void onFailure(Call<PlaylistListResponse> request, Throwable error) {
        Log.e("API_MYPLAYLIST", "" + error);
    }
}
