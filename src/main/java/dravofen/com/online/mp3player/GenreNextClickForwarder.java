/*
 * Forwards clicks to the mini player's next button, so both controls run the same next-track
 * handler.
 */
package dravofen.com.online.mp3player;

import android.view.View;

class GenreNextClickForwarder implements View.OnClickListener {
    final Activity_Genre_Details genreDetails;

    GenreNextClickForwarder(Activity_Genre_Details genreDetails) {
        this.genreDetails = genreDetails;
    }

    @Override
    public void onClick(View v) {
        genreDetails.miniNextButton.callOnClick();
    }
}
