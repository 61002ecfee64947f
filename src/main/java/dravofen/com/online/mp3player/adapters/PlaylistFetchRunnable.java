/*
 * Bundles a playlist-list call with its TrackAdapter, target recycler and source track id, and
 * enqueues the call when run. PlaylistFetchCallback reads these fields back through its owner.
 */
package dravofen.com.online.mp3player.adapters;

import android.support.v7.widget.RecyclerView;
import retrofit2.Call;

class PlaylistFetchRunnable implements Runnable {
    final TrackAdapter owner;
    final Call call;
    final RecyclerView recycler;
    final String sourceId;

    PlaylistFetchRunnable(TrackAdapter adapter, Call call, RecyclerView recycler, String sourceId) {
        this.owner = adapter;
        this.call = call;
        this.recycler = recycler;
        this.sourceId = sourceId;
    }

    @Override
    public void run() {
        call.enqueue(new PlaylistFetchCallback(this));
    }
}
