/*
 * Flips repeat mode on the genre screen. It keeps the activity's repeatEnabled flag and the player
 * service's setting in step, and shows the _gr icon while repeat is on.
 */
package dravofen.com.online.mp3player;

import android.view.View;

import com.sekhontech.ituneon.R;

class GenreRepeatToggleListener implements View.OnClickListener{

    final Activity_Genre_Details genreDetails;

    GenreRepeatToggleListener(Activity_Genre_Details genreDetails) {
        this.genreDetails = genreDetails;
    }

    @Override
    public void onClick(View view) {
        if (!genreDetails.repeatEnabled){
            genreDetails.repeatEnabled = true;
            genreDetails.playerService.setRepeat(true);
            genreDetails.repeatButton.setImageResource(R.drawable.ic_repeat_gr);
        } else {
            genreDetails.repeatEnabled = false;
            genreDetails.playerService.setRepeat(false);
            genreDetails.repeatButton.setImageResource(R.drawable.ic_repeat);
        }

    }


}
