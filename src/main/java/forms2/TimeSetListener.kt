/*
 * Writes the picked time into the text field in 12-hour form, with AM or PM and a zero-padded
 * minute. Hour 0 becomes 12 AM, hour 12 stays 12 PM, and 15:05 shows as 3:05 PM.
 */
package forms2

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.google.android.material.textfield.TextInputEditText
import java.util.Locale

class TimeSetListener(private val textField: TextInputEditText) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        var amPmString: String
        var hourString = hourOfDay
        if (hourOfDay < 12) {
            amPmString = "AM"
            if (hourOfDay == 0) {
                hourString = 12
            }
        } else {
            amPmString = "PM"
            if (hourOfDay > 12) {
                hourString -= 12
            }
        }
        val formattedTime = String.format(Locale.US, "%s:%02d %s", hourString, minute, amPmString)
        textField.setText(formattedTime)
    }
}
