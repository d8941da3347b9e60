/*
 * Opens a date picker when kind is 0 and a 12-hour time picker for any other kind. Both start at
 * the owner's calendar values and hand the result to DateSetListener or TimeSetListener, which
 * write it into the text field.
 */
package forms2

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import java.util.Calendar

class PickerClickListener(private val textField: TextInputEditText, private val owner: FormFieldController, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> owner.run {
                val dateSetListener = DateSetListener(textField)
                val year: Int = calendar.get(Calendar.YEAR)
                // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so it
                // passes through unchanged.
                val month: Int = calendar.get(Calendar.MONTH)
                val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
                DatePickerDialog(textField.context, dateSetListener, year, month, day).show()
            }
            else -> owner.run {
                val timeSetListener = TimeSetListener(textField)
                val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
                val currentMinute = calendar.get(Calendar.MINUTE)
                TimePickerDialog(textField.context, timeSetListener, currentHour, currentMinute, false)
                    .show()
            }
        }
    }
}
