/*
 * View holder for a date question in a form. It opens a Material date picker when the input is
 * tapped and writes the chosen date as the question's first answer. While the question sits in the
 * view model's selected list, it shows a required-field error. Picking a date removes the question
 * from that list, so the next bind drops the error styling.
 */
package app.sytalix.ui

import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.core.isNotBlank
import app.binding3.DateFieldBaseBinding
import app.form.DateTimeQuestion
import androidx.core.content.ContextCompat
import com.branelor.ruralvista.R
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DatePickerQuestionViewHolder(
    private val adapter: FormV2DetailsAdapter2,
    val binding: DateFieldBaseBinding
) : BaseQuestionViewHolder(adapter, binding) {

    /**
     * The title tint is applied once at creation; bind reapplies it only when the answer is
     * missing.
     */
    init {
        if (adapter.color.isNotBlank()) {
            binding.titleText.setTextColor(Color.parseColor(adapter.color))
        }
    }

    fun bindQuestion(question: DateTimeQuestion) {
        resetState()

        binding.apply {
            item = question

            // A fresh picker is built on every bind, so a recycled holder never opens a picker
            // tied to an earlier question.
            val picker = MaterialDatePicker.Builder.datePicker()
                .apply {
                    setTitleText(root.context.getString(R.string.date_picker_title))
                }
                .build()

            // The selection is a UTC midnight timestamp in milliseconds; formatting in UTC keeps
            // that day, where a zone west of UTC would show the previous day.
            picker.addOnPositiveButtonClickListener { seconds: Long ->
                item.answerList[0].answer = SimpleDateFormat(
                    "EEEE, MMMM d, yyyy",
                    Locale.getDefault()
                ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(seconds)).toString()

                // Removing this question and error position from the selected list drops its
                // required-field mark.
                adapter.viewModel.removeFromSelected(
                    ClassesContinuation(
                        item,
                        this@DatePickerQuestionViewHolder.errorPosition
                    )
                )
                item.error = ""
                inputText.requestFocus()
            }

            inputText.setOnClickListener {
                val isVisible = picker.isVisible
                val manager = activity()
                    .supportFragmentManager

                // Skipping show while the picker is visible avoids showing the same dialog
                // fragment a second time on repeated taps.
                if (isVisible.not()) {
                    picker.show(manager, "MATERIAL_DATE_PICKER")
                }
            }

            // Error handling the field if it is missing or invalid.
            adapter.viewModel.selectedList.value?.let {
                val currentAdapterItem = ClassesContinuation(
                    question,
                    this@DatePickerQuestionViewHolder.errorPosition
                )

                // Only questions in the selected list get error styling; any other has its divider
                // hidden and border removed, which also clears styling left on a recycled view.
                if (it.contains(currentAdapterItem)) {
                    // The required message appears only while the field is empty; a filled field
                    // keeps the border and divider without the text.
                    if (inputText.text.isNullOrEmpty()) {
                        // Tint the title and the box stroke if a color is set.
                        if (adapter.color.isNotBlank()) {
                            titleText.setTextColor(Color.parseColor(adapter.color))
                            inputLayout.setBoxStrokeColor(Color.parseColor(adapter.color))
                        }
                        inputLayout.error = root.context.getString(
                            R.string.field_required_label
                        )
                    }
                    divider.visibility = View.VISIBLE
                    rootLayout.background = ContextCompat.getDrawable(
                        root.context,
                        R.drawable.question_error_border
                    )
                } else {
                    divider.visibility = View.GONE
                    rootLayout.background = null
                }
            }
        }
    }
}
