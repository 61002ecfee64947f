/*
 * Dialog button handler that cancels the alarm registered with the given PendingIntent.
 */
package dravofen.com.online.mp3player;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.DialogInterface;

class CancelSleepTimerListener implements DialogInterface.OnClickListener {
    final ActivityHome home;
    final AlarmManager alarmManager;
    final PendingIntent pendingIntent;

    CancelSleepTimerListener(ActivityHome home, AlarmManager alarmManager, PendingIntent pendingIntent) {
        this.home = home;
        this.alarmManager = alarmManager;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancels any alarm whose intent matches this one; when no such alarm is set, nothing
        // happens.
        alarmManager.cancel(pendingIntent);
    }
}
