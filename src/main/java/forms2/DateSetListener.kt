/*
 * Writes the picked date into the text field as month/day/year without zero padding, so month
 * index 2 and day 9 start as 3/9/.
 */
package forms2

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.google.android.material.textfield.TextInputEditText

class DateSetListener(private val textField: TextInputEditText) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The picker reports a zero-based month
        val formattedDate = "${month + 1}/$dayOfMonth/$year"
        textField.setText(formattedDate)
    }
}
