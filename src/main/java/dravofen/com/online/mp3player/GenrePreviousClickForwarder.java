/*
 * Forwards clicks to the mini player's previous button, so both controls share one previous-track
 * handler.
 */
package dravofen.com.online.mp3player;

import android.view.View;

class GenrePreviousClickForwarder implements View.OnClickListener{

    final Activity_Genre_Details genreDetails;

    GenrePreviousClickForwarder(Activity_Genre_Details genreDetails) {
        this.genreDetails = genreDetails;
    }

    @Override
    public void onClick(View view) {

        genreDetails.miniPrevButton.callOnClick();

    }


}
