/*
 * Updates the track screen's time labels and seek bar from servicePlayer, then reposts itself on
 * the activity handler every 100 ms.
 */
package dravofen.com.online.mp3player;

import java.util.Locale;

class ProgressUpdateRunnable implements Runnable {
    final ActivityTrack activity;

    ProgressUpdateRunnable(ActivityTrack activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.servicePlayer.refreshPosition();
        long duration = activity.servicePlayer.getDuration();
        long position = activity.servicePlayer.getPosition();
        // Milliseconds become mm:ss, e.g. 125000 gives 125000 / 60000 = 2 minutes and 125000 /
        // 1000 % 60 = 5 seconds, shown as 02:05.
        activity.tvTotalTime.setText(String.format(Locale.getDefault(), "%02d:%02d", duration / 60000, duration / 1000 % 60));
        activity.tvElapsedTime.setText(String.format(Locale.getDefault(), "%02d:%02d", position / 60000, position / 1000 % 60));
        activity.seekTrack.setMax((int) duration);
        activity.seekTrack.setSecondaryProgress(activity.servicePlayer.getBufferedPosition());
        activity.seekTrack.setProgress((int) position);
        activity.handler.postDelayed(this, 100);
    }
}
