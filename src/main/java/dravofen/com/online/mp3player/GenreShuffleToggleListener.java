/*
 * Flips shuffle mode on the genre screen. It keeps the player service's setting and the activity's
 * shuffleEnabled flag in step; the next and previous listeners read that flag. The _gr icon shows
 * while shuffle is on.
 */
package dravofen.com.online.mp3player;

import android.view.View;

import com.sekhontech.ituneon.R;

class GenreShuffleToggleListener implements View.OnClickListener{

    final Activity_Genre_Details genreDetails;

    GenreShuffleToggleListener(Activity_Genre_Details genreDetails) {
        this.genreDetails = genreDetails;
    }

    @Override
    public void onClick(View view) {
        if (!genreDetails.shuffleEnabled){
            genreDetails.shuffleEnabled = true;
            genreDetails.playerService.setShuffle(true);
            genreDetails.shuffleButton.setImageResource(R.drawable.ic_shuffle_gr);
        } else {
            genreDetails.shuffleEnabled = false;
            genreDetails.playerService.setShuffle(false);
            genreDetails.shuffleButton.setImageResource(R.drawable.ic_shuffle);
        }

    }

}
