package dravofen.com.online.mp3player.fragments;

/**
 * Starts the followed-artists call. ArtistFollowingCallback reaches the fragment through owner.
 */
class ArtistFollowingRunnable implements Runnable {
    final MyFollowingFragment owner;
    final g.b_2 call;

    ArtistFollowingRunnable(MyFollowingFragment owner, g.b_2 call) {
        this.owner = owner;
        this.call = call;
    }


    @Override
    public void run() {
        call.a(new ArtistFollowingCallback(this));
    }
}
