/*
 * Moves the genre screen to the next track, or to a random one in shuffle mode, and starts it in
 * the player service after resetting the seek bar.
 */
package dravofen.com.online.mp3player;

import android.view.View;

import java.util.Random;

class GenreNextListener implements View.OnClickListener{

    final Activity_Genre_Details genreDetails;

    GenreNextListener(Activity_Genre_Details genreDetails) {
        this.genreDetails = genreDetails;
    }

    @Override
    public void onClick(View view) {
        genreDetails.trackSeekBar.setProgress(0);
        if (!genreDetails.shuffleEnabled){
            int end = genreDetails.tracks.size();
            // Wraps at the end: with 5 tracks, index 4 becomes 0.
            genreDetails.currentIndex = genreDetails.currentIndex == end - 1 ? 0 : genreDetails.currentIndex + 1;
        } else {
            Random random = new Random();
            // Picks any index from 0 to size-1, possibly the current one. An empty list makes
            // nextInt throw.
            int index = random.nextInt((genreDetails.tracks.size() - 1 - 0) + 1) + 0;
            genreDetails.currentIndex = index;

        }
        genreDetails.playerService.play(genreDetails.currentIndex, genreDetails.tracks);

    }


}
