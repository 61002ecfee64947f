package dravofen.com.online.mp3player;

import android.support.v7.widget.RecyclerView;

/**
 * Keeps sourceId so that a playlist click can send it together with the chosen playlist's id.
 */
class LoadPlaylistRunnable implements Runnable {
    final g.b_2 call;
    final RecyclerView recycler;
    final String sourceId;
    final ActivityHome home;

    LoadPlaylistRunnable(ActivityHome home, g.b_2 call, RecyclerView recycler, String sourceId) {
        this.home = home;
        this.call = call;
        this.recycler = recycler;
        this.sourceId = sourceId;
    }

    @Override
    public void run() {
        // The callback reads home, recycler and sourceId back from this runnable.
        call.a(new MyPlaylistCallback(this));
    }
}
