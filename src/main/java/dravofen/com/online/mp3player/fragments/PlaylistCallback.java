/*
 * Handles the playlist list response by filling the fragment's list, switching between the empty
 * message and the grid, and hiding the loading indicator. A response without a body takes the
 * failure path.
 */
package dravofen.com.online.mp3player.fragments;

import android.util.Log;
import android.view.View;

import com.sekhontech.ituneon.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import dravofen.com.online.mp3player.adapters.PlaylistAdapter;
import dravofen.com.online.mp3player.models.PlaylistListResponse;

class PlaylistCallback implements Callback<PlaylistListResponse> {
    final LoadPlaylistsTask task;

    PlaylistCallback(LoadPlaylistsTask loadPlaylistsTask) {
        this.task = loadPlaylistsTask;
    }

    @Override
    public void onResponse(Call<PlaylistListResponse> call, Response<PlaylistListResponse> response) {
        Log.e("API_MYPLAYLIST", "" + response);
        if (response.body() == null) {
            // Wrapping the response in HttpException sends empty bodies through the same indicator
            // handling as network failures.
            onFailure(call, new HttpException(response));
            return;
        }
        // The old list is cleared and then replaced by the newly parsed one.
        task.owner.playlists.clear();
        task.owner.playlists = task.owner.parsePlaylists(response);

        // When the list is empty the old adapter stays in place and the grid is hidden instead.
        if (task.owner.playlists.isEmpty()) {
            task.owner.emptyText.setVisibility(View.VISIBLE);
            task.owner.recyclerView.setVisibility(View.GONE);
        } else {
            task.owner.emptyText.setVisibility(View.GONE);
            task.owner.recyclerView.setVisibility(View.VISIBLE);

            // A new adapter is built on each successful response; registerListener is called only
            // after it is attached.
            task.owner.adapter = new PlaylistAdapter(task.owner.activity, task.owner.playlists, R.layout.row_item_playlist);
            task.owner.recyclerView.setAdapter(task.owner.adapter);

            task.owner.registerListener();
        }
        // Hidden in both branches; the null check covers a callback arriving before the view is
        // inflated.
        if (task.owner.loadingView != null) {
            Log.e("HIDE", "HIDE");
            task.owner.loadingView.setVisibility(View.GONE);
            task.owner.loadingView.hide();
        }
    }

    @Override
    public void onFailure(Call<PlaylistListResponse> call, Throwable throwable) {
        Log.e("API_MYPLAYLIST", "" + throwable);
        if (task.owner.loadingView != null) {
            task.owner.loadingView.setVisibility(View.GONE);
            task.owner.loadingView.hide();
        }
    }
}
