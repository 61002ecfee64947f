/*
 * Starts an asynchronous request for a genre's tracks and passes itself to
 * GenreTracksResponseCallback, which reaches the screen through it.
 */
package dravofen.com.online.mp3player;

import retrofit2.Call;

class GenreDetailsLoadRunnable implements Runnable {
    final Activity_Genre_Details activity;
    final Call request;

    GenreDetailsLoadRunnable(Activity_Genre_Details activityGenreDetails, Call request) {
        this.activity = activityGenreDetails;
        this.request = request;
    }

    @Override
    public void run() {
        // A Retrofit Call can be enqueued only once, so running this a second time with the same
        // request throws.
        request.enqueue(new GenreTracksResponseCallback(this));
    }
}
