/*
 * Refreshes the home player's time labels and seek bar from the player service, then reposts
 * itself on progressHandler every 100 ms, so once posted it keeps running until it is removed from
 * that handler.
 */
package dravofen.com.online.mp3player;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

class HomeProgressUpdater implements Runnable {
    final ActivityHome activity_home;

    HomeProgressUpdater(ActivityHome activityHome) {
        this.activity_home = activityHome;
    }

    @Override
    public void run() {
        activity_home.playerService.refreshPosition();
        long duration = activity_home.playerService.getDuration();
        long position = activity_home.playerService.getPosition();
        activity_home.tvTotalTime.setText(format(duration));
        activity_home.tvElapsedTime.setText(format(position));
        // Duration and position are milliseconds cast to int, so the seek bar and its buffered
        // progress share that unit.
        activity_home.seekTrack.setMax((int) duration);
        activity_home.seekTrack.setProgress((int) position);
        activity_home.seekTrack.setSecondaryProgress(activity_home.playerService.getBufferedPosition());
        activity_home.progressHandler.postDelayed(this, 100);
    }

    /**
     * Turns milliseconds into whole minutes and leftover seconds, e.g. 125000 gives 2 minutes and
     * 125 - 120 = 5 seconds, shown as 02:05.
     */
    private static String format(long millis) {
        return String.format(Locale.getDefault(), "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }
}
