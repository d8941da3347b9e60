/*
 * Handles both the time field tap and the time picker's positive button for a
 * DateTimeQuestionViewHolder, chosen by the action code given at construction.
 */
package app.sytalix.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.form.DateTimeQuestion
import com.google.android.material.timepicker.MaterialTimePicker
import dagger.hilt.android.internal.managers.ViewComponentManager
import datetime.TimeFormatter

class TimePickerClickListener(
    private val timePicker: MaterialTimePicker,
    private val owner: DateTimeQuestionViewHolder,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            // Positive button: store the picked time in the field and the question
            0 -> {
                val time = TimeFormatter.format(timePicker.hour, timePicker.minute)
                // Clears the field's required error before filling it, and also writes the
                // formatted text into the question, which bind reads back when the row is rebound.
                owner.binding.descriptionInputLayout.error = null
                owner.binding.descriptionInputText.setText(time)
                (owner.binding.item as DateTimeQuestion).time = time
            }
            // Field click: open the time picker
            else -> {
                // The cast expects the Hilt fragment context wrapper whose base is a
                // FragmentActivity; any other view context throws ClassCastException here.
                val context = owner.binding.root.context as ViewComponentManager.FragmentContextWrapper
                timePicker.show(
                    (context.baseContext as FragmentActivity).supportFragmentManager,
                    null
                )
            }
        }
    }
}
