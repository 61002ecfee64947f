/*
 * Enqueues a later-page artists call with an ArtistsPageCallback that reaches the fragment through
 * this task's owner.
 */
package dravofen.com.online.mp3player.fragments;

import retrofit2.Call;

class ArtistsPageTask implements Runnable {
    final ArtistsFragment owner;
    final Call call;

      ArtistsPageTask(ArtistsFragment owner, Call call) {
        this.owner = owner;
        this.call = call;
    }

    @Override
    public void run() {
        call.enqueue(new ArtistsPageCallback(this));
    }
}
