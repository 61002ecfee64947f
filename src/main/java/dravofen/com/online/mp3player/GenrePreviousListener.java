/*
 * Steps the genre screen back one track, or to a random one in shuffle mode, and starts it in the
 * player service after resetting the seek bar.
 */
package dravofen.com.online.mp3player;

import android.view.View;

import java.util.Random;

class GenrePreviousListener implements View.OnClickListener{

    final Activity_Genre_Details genreDetails;

    GenrePreviousListener(Activity_Genre_Details genreDetails) {
        this.genreDetails = genreDetails;
    }

    @Override
    public void onClick(View view) {
        genreDetails.trackSeekBar.setProgress(0);
        if (!genreDetails.shuffleEnabled){
            // Wraps at the start: with 5 tracks, index 0 is first set to 5 and then decremented to
            // 4.
            if (genreDetails.currentIndex == 0){
                genreDetails.currentIndex = genreDetails.tracks.size();
            }
            genreDetails.currentIndex = genreDetails.currentIndex - 1;
        } else {
            Random random = new Random();
            // Uses the same random pick as the next listener. An empty list makes nextInt throw.
            int index = random.nextInt((genreDetails.tracks.size() - 1 - 0) + 1) + 0;
            genreDetails.currentIndex = index;
        }
        genreDetails.playerService.play(genreDetails.currentIndex, genreDetails.tracks);


    }


}
