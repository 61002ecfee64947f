/*
 * Copies the date picked in a DatePickerDialog into UserProfileFragment's calendar and has the
 * fragment redraw its birthday text.
 */
package dravofen.com.online.mp3player.fragments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class DatePickerListener  implements DatePickerDialog.OnDateSetListener  {

    final UserProfileFragment owner;

    DatePickerListener(UserProfileFragment owner){
        this.owner =owner;
    }
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        owner.calendar.set(Calendar.YEAR, year);
        // month arrives zero-based, as Calendar.MONTH expects, so no offset is needed.
        owner.calendar.set(Calendar.MONTH, month);
        owner.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        owner.updateBirthdayText();
    }
}
