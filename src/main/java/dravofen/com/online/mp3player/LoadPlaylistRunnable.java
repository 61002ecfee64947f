/*
 * Carries a playlist-list call together with the home activity, the recycler to fill and the
 * source track id. It enqueues the call when run, so HomePlaylistsCallback can read these fields
 * back.
 */
package dravofen.com.online.mp3player;

import android.support.v7.widget.RecyclerView;
import retrofit2.Call;

class LoadPlaylistRunnable implements Runnable {
    final Call call;
    final RecyclerView recycler;
    /**
     * Track id that is passed to addToPlaylist when a playlist row is tapped.
     */
    final String sourceId;
    final ActivityHome home;

    LoadPlaylistRunnable(ActivityHome home, Call call, RecyclerView recycler, String sourceId) {
        this.home = home;
        this.call = call;
        this.recycler = recycler;
        this.sourceId = sourceId;
    }

    @Override
    public void run() {
        call.enqueue(new HomePlaylistsCallback(this));
    }
}
