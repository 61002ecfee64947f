package dravofen.com.online.mp3player;

/**
 * Runnable that starts the genre tracks request with a GenreTracksResponseCallback bound to this
 * runnable.
 */
class GenreDetailsLoadRunnable implements Runnable {
    final Activity_Genre_Details activity_genre_details;
    final g.b_2 request;

    GenreDetailsLoadRunnable(Activity_Genre_Details activityGenreDetails, g.b_2 request) {
        this.activity_genre_details = activityGenreDetails;
        this.request = request;
    }

    @Override
    public void run() {
        request.a(new GenreTracksResponseCallback(this));
    }
}
