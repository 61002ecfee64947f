/*
 * Runnable that queues the follow request asynchronously; the FollowCallback reaches the artist
 * fragment through this task's fragment field.
 */
package dravofen.com.online.mp3player.fragments;

import retrofit2.Call;

class FollowTask implements Runnable {

    final ArtistDetailFragment fragment;

    final Call request;

    FollowTask(ArtistDetailFragment artistDetailFragment, Call request)
    {
        super();
        fragment = artistDetailFragment;
        this.request = request;
    }

    @Override
    public void run()
    {
        request.enqueue(new FollowCallback(this));
    }
}
