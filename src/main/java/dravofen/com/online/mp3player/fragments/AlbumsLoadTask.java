package dravofen.com.online.mp3player.fragments;

import retrofit2.Call;

/**
 * Starts one album page call whose result AlbumsLoadCallback appends.
 */
class AlbumsLoadTask implements Runnable {
    final AlbumListFragment owner;
    final Call call;

    AlbumsLoadTask(AlbumListFragment owner, Call call) {
        this.owner = owner;
        this.call = call;
    }

    @Override
    public void run() {
        call.enqueue(new AlbumsLoadCallback(this));
    }
}
