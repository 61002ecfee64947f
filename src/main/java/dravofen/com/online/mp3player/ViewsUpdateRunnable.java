/*
 * Sends the given request asynchronously with ViewsUpdateCallback, which does nothing with the
 * outcome but log it.
 */
package dravofen.com.online.mp3player;

import retrofit2.Call;

class ViewsUpdateRunnable implements Runnable {
    final Activity_Genre_Details activity_genre_details;
    final Call request;

    ViewsUpdateRunnable(Activity_Genre_Details activityGenreDetails, Call request) {
        this.activity_genre_details = activityGenreDetails;
        this.request = request;
    }

    @Override
    public void run() {
        // A Call may be enqueued only once, so this runnable can run only once with its request.
        request.enqueue(new ViewsUpdateCallback(this));
    }
}
