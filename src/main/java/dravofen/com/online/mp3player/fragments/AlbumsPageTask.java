package dravofen.com.online.mp3player.fragments;

import retrofit2.Call;

/**
 * Hands the next-page album request to an AlbumsPageCallback, which appends the results to the list.
 */
class AlbumsPageTask implements Runnable {
    final AlbumListFragment owner;
    final Call call;

    AlbumsPageTask(AlbumListFragment fragment, Call call) {
        this.owner = fragment;
        this.call = call;
    }

    @Override
    public void run() {
        call.enqueue(new AlbumsPageCallback(AlbumsPageTask.this));
    }
}
