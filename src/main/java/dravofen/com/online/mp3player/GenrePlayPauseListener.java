/*
 * Toggles playback on the genre screen, based on the service's own isPlaying state rather than a
 * local flag. It keeps the mini and full-size buttons' icons in step: play icons while paused,
 * stop icons while playing.
 */
package dravofen.com.online.mp3player;

import android.view.View;

import com.sekhontech.ituneon.R;

class GenrePlayPauseListener implements View.OnClickListener{

    final Activity_Genre_Details genreDetails;

    GenrePlayPauseListener(Activity_Genre_Details genreDetails) {
        this.genreDetails = genreDetails;
    }

    @Override
    public void onClick(View view) {
        if (genreDetails.playerService.isPlaying()){
            genreDetails.playerService.pause();
            genreDetails.miniPlayPauseButton.setImageResource(R.drawable.ic_play_no_circle);
            genreDetails.playButton.setImageResource(R.drawable.ic_play);
        } else {
            genreDetails.playerService.resume();
            genreDetails.miniPlayPauseButton.setImageResource(R.drawable.ic_stop_no_circle);
            genreDetails.playButton.setImageResource(R.drawable.ic_stop);
        }

    }


}
