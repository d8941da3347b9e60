package forms

import android.content.Context
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.forms3.Form
import app.forms3.FormField
import app.main.menu.SchoolCheckChangeListener
import com.branelor.core.ui.customviews.ToggleableRadioButton
import com.branelor.media.forms.provider.repository.api.models.FormFieldTypes
import com.branelor.ruralvista.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import forms2.ExpandCollapseClickListener
import forms2.FormFieldController
import forms2.FormsListener
import forms2.PickerClickListener
import forms2.RadioCheckedListener
import java.util.Calendar

/**
 * Builds a Forms v1 [form]'s pages, a page per field with the input its type asks for, and the last page with the
 * [submitButton]. Each input's answer stands in [results] under its field's name.
 */
class FormsBuilder(private val context: Context, private val form: Form) {

    val results = mutableListOf<FormResult>()

    /** The view the pages show in, where a field's choices fold and unfold animated. */
    lateinit var container: ViewGroup

    val submitButton = MaterialButton(context).apply { setText(R.string.submit) }

    fun pages(): List<View> = form.fields.map { field ->
        FieldPage(context, field).apply {
            when (field.fieldType) {
                FormFieldTypes.TEXT_SEPARATOR -> Unit
                FormFieldTypes.DROPDOWN_FIELD, FormFieldTypes.YES_NO_FIELD -> {
                    // The choices fold away once one is picked, which then shows under the label
                    val separator = View(context)
                    val expandIcon = ImageView(context)
                    val group = RadioGroup(context)
                    field.items.forEach { item ->
                        group.addView(ToggleableRadioButton(context).apply {
                            id = View.generateViewId()
                            tag = id
                            text = item.name
                        })
                    }
                    group.setOnCheckedChangeListener(RadioCheckedListener(group, this, description, field, separator, expandIcon))
                    title.setOnClickListener(ExpandCollapseClickListener(this, separator, description, group, expandIcon))
                    addView(expandIcon)
                    addView(separator)
                    addView(group)
                    results += FormResult(field.name, group)
                }
                FormFieldTypes.CHECKBOX_FIELD -> field.items.forEach { item ->
                    val box = CheckBox(context).apply { text = item.name }
                    box.setOnCheckedChangeListener(SchoolCheckChangeListener(1, this, item))
                    addView(box)
                    results += FormResult(field.name, box)
                }
                else -> {
                    val input = TextInputEditText(context)
                    input.inputType = when (field.fieldType) {
                        FormFieldTypes.TEXT_AREA_FIELD -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                        FormFieldTypes.EMAIL_FIELD -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        FormFieldTypes.PHONE_FIELD -> InputType.TYPE_CLASS_PHONE
                        FormFieldTypes.WEBSITE_FIELD -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
                        else -> InputType.TYPE_CLASS_TEXT
                    }
                    if (field.fieldType == FormFieldTypes.DATE_FIELD) {
                        input.isFocusable = false
                        input.setOnClickListener(PickerClickListener(input, this, 0))
                    }
                    addView(input)
                    results += FormResult(field.name, input)
                }
            }
        }
    } + LinearLayout(context).apply { addView(submitButton) }
}

/**
 * A field's page: its [title] and [description], which shows the choices picked where the field has choices. It
 * is the field's controller for its pickers and its check listeners' holder.
 */
class FieldPage(context: Context, field: FormField) : LinearLayout(context), FormFieldController, FormsListener {
    val title = TextView(context).apply { text = field.label }
    val description = TextView(context).apply { text = field.description }

    override val container: View get() = this
    override val calendar: Calendar = Calendar.getInstance()
    override val host: View get() = this
    override val label: TextView get() = description
    override val selected = mutableListOf<String>()
    override val options = object : FormsListener.Options {
        override val defaultText = field.description
    }

    init {
        orientation = VERTICAL
        addView(title)
        addView(description)
    }
}

/** An input's answer under its field's [key]: the text entered, the choice picked, or the box's name where ticked. */
class FormResult(val key: String, private val input: View) {
    fun answer(): String = when (input) {
        is RadioGroup -> input.findViewById<RadioButton>(input.checkedRadioButtonId)?.text?.toString().orEmpty()
        is CompoundButton -> if (input.isChecked) input.text.toString() else ""
        is TextView -> input.text.toString()
        else -> ""
    }
}
