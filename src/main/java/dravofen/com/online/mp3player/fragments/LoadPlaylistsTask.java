/*
 * Enqueues the playlist-list call with a PlaylistCallback, which gets this task and, through it,
 * the PlaylistsFragment.
 */
package dravofen.com.online.mp3player.fragments;

import retrofit2.Call;

class LoadPlaylistsTask implements Runnable {
    final PlaylistsFragment owner;
    final Call call;

       LoadPlaylistsTask(PlaylistsFragment owner, Call call) {
        this.owner = owner;
        this.call = call;
    }

    @Override
    public void run() {
        call.enqueue(new PlaylistCallback(this));
    }
}
