/*
 * Fills the playlist picker once the user's playlist list arrives. The task that started the call
 * carries the station adapter, the dialog's RecyclerView and the pending track id. The parsed list
 * replaces the adapter's playlists, so that list and the rows shown stay in the same order. A tap
 * on a row is then turned into an add-to-playlist request by StationPlaylistItemListener.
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

class PlaylistResponseCallback implements Callback<PlaylistListResponse> {
    final StationPlaylistFetchRunnable task;

    PlaylistResponseCallback(StationPlaylistFetchRunnable task) {
        this.task = task;
    }

    @Override
    public void onResponse(Call<PlaylistListResponse> call, Response<PlaylistListResponse> response) {
        Log.e("API_MYPLAYLIST", "" + response);
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        this.task.adapter.playlists.clear();
        // The field now points to the parsed list, and the touch listener indexes this same list
        // by row position.
        this.task.adapter.playlists = this.task.adapter.parsePlaylists(response);
        // With no playlists the list is hidden, and no adapter is set.
        if (this.task.adapter.playlists.isEmpty()) {
            this.task.recyclerView.setVisibility(View.GONE);
        } else {
            this.task.recyclerView.setVisibility(View.VISIBLE);

            // Each successful reply makes a new PlaylistAdapter with the horizontal row layout,
            // set over the old one.
            PlaylistAdapter playlistAdapter = new PlaylistAdapter(this.task.adapter.context, this.task.adapter.playlists, R.layout.row_playlist_item_horizontal);
            this.task.recyclerView.setAdapter(playlistAdapter);

        }

        // The touch listener is added even when the list is empty. Every reply that arrives adds
        // one more listener to the same RecyclerView.
        this.task.recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this.task.adapter.context, new StationPlaylistItemListener(this)));
    }

    @Override
    public void onFailure(Call<PlaylistListResponse> call, Throwable e) {
        Log.e("API_MYPLAYLIST", "" + e);
    }
}
