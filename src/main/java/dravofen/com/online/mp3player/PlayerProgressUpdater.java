/*
 * Updates the genre screen's elapsed-time label and seek bar from the player service's position.
 * It then reposts itself on the screen's handler 100 ms later, so one post starts a repeating
 * update loop.
 */
package dravofen.com.online.mp3player;

import android.util.Log;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

class PlayerProgressUpdater implements Runnable {
    final Activity_Genre_Details activity_genre_details;

    PlayerProgressUpdater(Activity_Genre_Details activityGenreDetails) {
        this.activity_genre_details = activityGenreDetails;
    }

    @Override
    public void run() {
        // playerService must be non-null on every run, because the loop calls it without a check.
        activity_genre_details.playerService.refreshPosition();
        long position = activity_genre_details.playerService.getPosition();
        // Minutes are whole minutes and seconds are the remainder. For example, 125000 ms gives 2
        // minutes and 125 - 120 = 5 seconds, shown as "02:05".
        activity_genre_details.elapsedTimeText.setText(String.format(Locale.getDefault(),
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(position),
                TimeUnit.MILLISECONDS.toSeconds(position) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(position))
        ));
        activity_genre_details.trackSeekBar.setProgress((int) position);
        Log.e("CALLED", "YES RUNNABLE");
        activity_genre_details.handler.postDelayed(this, 100);
    }
}
