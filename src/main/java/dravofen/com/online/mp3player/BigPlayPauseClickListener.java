/*
 * Marks the action as coming from the big player, then reuses the mini play/pause button's click
 * handler. pendingAction is set first, so it is already in place when that listener runs.
 */
package dravofen.com.online.mp3player;

import android.view.View;

class BigPlayPauseClickListener implements View.OnClickListener{

    final Activity_Genre_Details genreDetails;

    BigPlayPauseClickListener(Activity_Genre_Details genreDetails) {
        this.genreDetails = genreDetails;
    }

    @Override
    public void onClick(View v) {
        genreDetails.pendingAction = "big_player_play_pause";
        genreDetails.miniPlayPauseButton.callOnClick();
    }
}
