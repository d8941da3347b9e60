/*
 * A date/time question where dateTimeType decides which of the date and time strings are needed
 * and how the answer is built. Callers set date and time, isAnswered checks that the needed ones
 * are non-blank, and getAnswer joins them, adding the device's UTC offset whenever a time is
 * included.
 */
package app.form

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class DateTimeQuestion(
    id: Int,
    title: String,
    description: String,
    required: Boolean,
    val dateTimeType: String,
    order: Int,
    page: Int
) : FormAnswerItem(id, title, description, required, order, page) {

    var date: String = ""
    var time: String = ""

    override fun hasError(): Boolean {
        return isRequired && !isAnswered()
    }

    override fun getAnswer(): Any {
        return when {
            dateTimeType == "date" -> date
            // For example, time "14:30" in a UTC+2 zone gives "14:30 +0200".
            dateTimeType == "time" -> "$time ${getUtcOffset()}"
            else -> "$date $time ${getUtcOffset()}"
        }
    }

    override fun isAnswered(): Boolean {
        return when {
            dateTimeType == "date" -> !date.isBlank()
            dateTimeType == "time" -> !time.isBlank()
            else -> !date.isBlank() && !time.isBlank()
        }
    }

    companion object {
        fun getUtcOffset(): String {
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.getDefault())
            // The formatter keeps the default time zone, so "Z" renders the device's current
            // offset, and the calendar's UTC zone has no effect on it.
            val formatter = SimpleDateFormat("Z", Locale.getDefault())
            return formatter.format(calendar.time)
        }
    }
}
