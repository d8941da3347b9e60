/*
 * Wraps a form view under a field name and reads its value as a string, choosing how by the view's
 * runtime type.
 */
package app.forms5

import android.view.View
import android.widget.RadioGroup
import android.widget.TextView

import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textfield.TextInputEditText

class FormField(
    val fieldName: String,
    field: View
) {
    val field: Any = field
    private var initialText: String? = null

    /**
     * The text saved at construction lets readValue return an empty string for a plain TextView
     * whose text has not changed.
     */
    init {
        if (field is TextView) {
            initialText = field.text.toString()
        }
    }

    fun readValue(): String {
        // TextInputEditText subclasses TextView, so it must be matched first to return its text
        // even when unchanged.
        return when (field) {
            is TextInputEditText -> field.text.toString()
            is TextView         -> if (field.text.toString() != initialText) field.text.toString() else ""
            is RadioGroup       -> {
                val checkedId      = field.checkedRadioButtonId
                val checkedButton  = field.findViewById<MaterialRadioButton>(checkedId)
                // With nothing checked, checkedId is -1, no button is found and the result is
                // empty.
                checkedButton?.text?.toString().orEmpty()
            }
            else -> ""
        }
    }
}
