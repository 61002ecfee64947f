/*
 * Enqueues the genre request, with the reply going to a GenreCallback built with this task and its
 * GenresFragment.
 */
package dravofen.com.online.mp3player.fragments;

import retrofit2.Call;

class GenresLoadTask implements Runnable{
    final GenresFragment owner;
    final Call call;

    GenresLoadTask(GenresFragment owner, Call call) {
        this.owner = owner;
        this.call = call;
    }

    @Override
    public void run() {
        call.enqueue(new GenreCallback(this));
    }
}
