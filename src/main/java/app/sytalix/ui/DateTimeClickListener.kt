package app.sytalix.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.form.DateTimeQuestion
import app.time.amPmTimeFormat
import com.google.android.material.timepicker.MaterialTimePicker
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

// Mode 0 writes the picked time into the field, any other mode opens the picker
class DateTimeClickListener(

    private val timePicker: MaterialTimePicker,
    private val timeFieldHolder: TimeFieldHolder,
    private val mode: Int

) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val time = timePicker.hour.amPmTimeFormat(
                    timePicker.minute
                )

                // Clear error messages if they are displayed
                if (timeFieldHolder.binding.divider.visibility == View.VISIBLE) {
                    // Reset the indicators
                    timeFieldHolder.binding.divider.visibility = View.GONE
                    timeFieldHolder.binding.rootLayout.background = null
                }

                // Reset the error label
                timeFieldHolder.binding.inputLayout.error = null

                // Add the string to the text field
                timeFieldHolder.binding.inputText.setText(time)

                (timeFieldHolder.binding.item as DateTimeQuestion).time = time
            }

            else -> {
                val context = timeFieldHolder.binding.root.context as FragmentContextWrapper
                timePicker.show((context.baseContext as FragmentActivity).supportFragmentManager, null)
            }
        }
    }
}
