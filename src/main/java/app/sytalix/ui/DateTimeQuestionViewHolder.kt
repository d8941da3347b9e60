/*
 * Binds one date-and-time question row. It shows the stored date and time in two input fields and
 * makes each field open a Material date or time picker preset from those values. It also marks the
 * row as required but empty when the view model lists it. TimePickerClickListener sends picked
 * times back, writing both the field text and the bound question, so bind sets binding.item before
 * any listener can fire.
 */
package app.sytalix.ui

import android.graphics.Color
import android.view.View
import app.classwork.list.MultiCaseLambda
import app.form.DateTimeQuestion
import com.branelor.ruralvista.R
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import app.main.menu.ViewClickDispatcher
import app.core.isNotBlank
import app.binding3.DescriptionFieldBinding
import androidx.core.content.ContextCompat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import logging.LoggerHolder
import app.ui.timeformat.TimeFormat

class DateTimeQuestionViewHolder(
    val adapter: FormV2DetailsAdapter2,
    val binding: DescriptionFieldBinding,
) : BaseQuestionViewHolder(adapter, binding) {

    /**
     * Colors the counter once per holder; Color.parseColor throws IllegalArgumentException on a
     * color string it cannot read.
     */
    init {
        if (adapter.errorColor.isNotBlank()) {
            binding.counterText.setTextColor(Color.parseColor(adapter.errorColor))
        }
    }

    fun bind(question: DateTimeQuestion) {
        resetErrorState()
        binding.item = question
        var timeLong: Long = 0
        var hours = 0
        var minutes = 0
        // The date is stored as "yyyy-MM-dd" and read in UTC, then shown as "MMM d, yyyy" in UTC
        // too, so the displayed day does not shift with the device zone; if parsing fails the
        // calendar keeps the current time, so the field shows today.
        if (question.date.isNotBlank()) {
            val date = question.date
            val calendar = Calendar.getInstance()
            try {
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                calendar.time = simpleDateFormat.parse(date)
            } catch (e: ParseException) {
                LoggerHolder.logger.debug(e.message ?: "")
            }
            timeLong = calendar.timeInMillis
            val simpleDateFormat = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            binding.titleInputText.setText(simpleDateFormat.format(timeLong))
        } else {
            Calendar.getInstance().timeInMillis
            timeLong = 0
        }
        if (question.time.isNotBlank()) {
            // The stored time reads like "h:mm AM"; turn it into a 24-hour value
            hours = question.time.substringBefore(":").toInt()
            // Example: "3:45 PM" gives hours 3, then 15, and minutes 45; "12:10 AM" gives hours 0;
            // "12:30 PM" stays 12. A non-numeric hour or minute part makes toInt throw
            // NumberFormatException.
            if (question.time.substringAfter(" ") == "PM" && hours < 12) {
                hours += 12
            } else if (question.time.substringAfter(" ") == "AM" && hours == 12) {
                hours = 0
            }
            minutes = question.time.substringAfter(":").substringBefore(" ").toInt()
        }
        val builder = MaterialDatePicker.Builder.datePicker()
        builder.setTitleText(binding.root.context.getString(R.string.date_picker_title))
        // The selection is set only when a date exists, so an empty question opens the picker on
        // its default selection.
        if (question.date.isNotBlank()) {
            builder.setSelection(timeLong)
        }
        val picker = builder.build()
        picker.addOnPositiveButtonClickListener(DatePickerSelectionListener(1, MultiCaseLambda(4, this)))
        binding.titleInputText.setOnClickListener(ViewClickDispatcher(16, picker, this))
        val country = Locale.getDefault().country
        // Only the "GB" country gets a 24-hour clock; every other country uses 12-hour.
        val timeFormat = when (country) {
            "GB" -> TimeFormat(true)
            "MX" -> TimeFormat(false)
            else -> TimeFormat(false)
        }
        // 1 and 0 match MaterialTimePicker's TimeFormat.CLOCK_24H and TimeFormat.CLOCK_12H.
        val clockFormat =
            if (timeFormat.is24Hour) {
                1
            } else {
                0
            }
        val timePickerBuilder = MaterialTimePicker.Builder().setTimeFormat(clockFormat)
        if (question.time.isNotBlank()) {
            timePickerBuilder.setHour(hours)
            timePickerBuilder.setMinute(minutes)
        }
        val titleText = binding.root.context.getString(R.string.time_picker_title)
        val timePicker = timePickerBuilder.setTitleText(titleText).build()
        // One picker serves two listeners: action 0 stores the picked time, and action 1 opens the
        // picker when the time field is tapped.
        timePicker.addOnPositiveButtonClickListener(TimePickerClickListener(timePicker, this, 0))
        binding.descriptionInputText.setOnClickListener(TimePickerClickListener(timePicker, this, 1))
        // When the missing-required set is null, this method neither sets nor clears either
        // field's error.
        val missingFields = adapter.viewModel.missingRequiredPositions.value
        if (missingFields != null) {
            // The lookup relies on RequiredQuestion equality, built from this question and the
            // holder's current adapter position.
            if (missingFields.contains(RequiredQuestion(question, adapterPosition))) {
                // Each field gets an error only if it is still empty, so a row with a date but no
                // time flags just the time field; the divider and error border appear either way.
                if (binding.titleInputText.text.isNullOrEmpty()) {
                    if (adapter.errorColor.isNotBlank()) {
                        binding.counterText.setTextColor(Color.parseColor(adapter.errorColor))
                        binding.titleInputLayout.boxStrokeColor = Color.parseColor(adapter.errorColor)
                    }
                    binding.titleInputLayout.error =
                        binding.root.context.getString(R.string.field_required_label)
                }
                if (binding.descriptionInputText.text.isNullOrEmpty()) {
                    if (adapter.errorColor.isNotBlank()) {
                        binding.counterText.setTextColor(Color.parseColor(adapter.errorColor))
                        binding.descriptionInputLayout.boxStrokeColor = Color.parseColor(adapter.errorColor)
                    }
                    binding.descriptionInputLayout.error =
                        binding.root.context.getString(R.string.field_required_label)
                }
                binding.divider.visibility = View.VISIBLE
                binding.rootLayout.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.question_error_border
                )
            } else {
                binding.titleInputLayout.error = null
                binding.descriptionInputLayout.error = null
            }
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
