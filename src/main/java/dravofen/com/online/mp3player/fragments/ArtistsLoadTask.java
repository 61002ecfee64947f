/*
 * Enqueues the first-page artists call with an ArtistsLoadCallback that reaches the fragment
 * through this task's owner.
 */
package dravofen.com.online.mp3player.fragments;

import retrofit2.Call;

class ArtistsLoadTask implements Runnable {
    final ArtistsFragment owner;
    final Call call;

    ArtistsLoadTask(ArtistsFragment owner, Call call) {
        this.owner = owner;
        this.call = call;
    }

    @Override
    public void run() {
        call.enqueue(new ArtistsLoadCallback(this));
    }

}
