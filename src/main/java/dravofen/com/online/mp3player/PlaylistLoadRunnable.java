package dravofen.com.online.mp3player;

import android.support.v7.widget.RecyclerView;

/**
 * Holds the screen, the target RecyclerView and the playlist id for PlaylistResponseCallback.
 */
class PlaylistLoadRunnable implements Runnable {
    final ActivityTrack track;
    final String playlistId;
    final RecyclerView recyclerView;
    final g.b_2 request;

    PlaylistLoadRunnable(ActivityTrack activityTrack, g.b_2 request, RecyclerView recyclerView, String playlistId) {
        this.track = activityTrack;
        this.request = request;
        this.recyclerView = recyclerView;
        this.playlistId = playlistId;
    }

    @Override
    public void run() {
        // Starts the request with a callback bound to this runnable.
        request.a(new PlaylistResponseCallback(PlaylistLoadRunnable.this));
    }
}
