/*
 * Keeps a playlist-list call together with its FavouriteTrackAdapter, recycler and source track
 * id, and enqueues the call when run. PlaylistRefreshCallback and PlaylistRowCallback read these
 * fields through the owner chain.
 */
package dravofen.com.online.mp3player.adapters;

import android.support.v7.widget.RecyclerView;
import retrofit2.Call;

class PlaylistRefreshRunnable implements Runnable {
    final Call call;
    final RecyclerView recycler;
    final String sourceId;
    final FavouriteTrackAdapter owner;

    PlaylistRefreshRunnable(FavouriteTrackAdapter adapter, Call call, RecyclerView recycler, String sourceId) {
        this.owner = adapter;
        this.call = call;
        this.recycler = recycler;
        this.sourceId = sourceId;
    }

    @Override
    public void run() {
        call.enqueue(new PlaylistRefreshCallback(this));
    }
}
