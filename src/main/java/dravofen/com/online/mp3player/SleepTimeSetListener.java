/*
 * Schedules the sleep timer for the picked time of day. The hour and minute are saved in the
 * timer_sleep preferences, and a wake-up alarm fires the given PendingIntent at the next
 * occurrence of that time.
 */
package dravofen.com.online.mp3player;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

import java.util.Calendar;

class SleepTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final ActivityHome home;
    final AlarmManager alarmManager;
    final PendingIntent pendingIntent;

    SleepTimeSetListener(ActivityHome home, AlarmManager alarmManager, PendingIntent pendingIntent) {
        this.home = home;
        this.alarmManager = alarmManager;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        home.getSharedPreferences("timer_sleep", Context.MODE_PRIVATE).edit()
                .putInt("h", hourOfDay)
                .putInt("m", minute)
                .apply();
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hourOfDay);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        // A time already past today moves to tomorrow, e.g. picking 07:30 at 22:00 schedules 07:30
        // on the next day.
        if (time.before(Calendar.getInstance())) {
            time.add(Calendar.DAY_OF_MONTH, 1);
        }
        alarmManager.set(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), pendingIntent);
    }
}
