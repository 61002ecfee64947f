/*
 * Enqueues the followed-artists request, with ArtistFollowingCallback handling the reply for
 * MyFollowingFragment.
 */
package dravofen.com.online.mp3player.fragments;

import retrofit2.Call;

class ArtistFollowingRunnable implements Runnable {
    final MyFollowingFragment owner;
    final Call call;

    ArtistFollowingRunnable(MyFollowingFragment owner, Call call) {
        this.owner = owner;
        this.call = call;
    }


    @Override
    public void run() {
        call.enqueue(new ArtistFollowingCallback(this));
    }
}
