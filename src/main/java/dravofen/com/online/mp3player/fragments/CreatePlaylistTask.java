/*
 * Enqueues the create-playlist call with a CreatePlaylistCallback that reaches PlaylistsFragment
 * through this task's owner.
 */
package dravofen.com.online.mp3player.fragments;

import retrofit2.Call;

class CreatePlaylistTask implements Runnable {
    final PlaylistsFragment owner;
    final Call call;

       CreatePlaylistTask(PlaylistsFragment owner, Call call) {
        this.owner = owner;
        this.call = call;
    }

    @Override
    public void run() {
        call.enqueue(new CreatePlaylistCallback(this));
    }
}
