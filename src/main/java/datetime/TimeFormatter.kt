package datetime

import java.util.Locale

/** The time a form's time question keeps: "h:mm AM" on a 12-hour clock. */
object TimeFormatter {

    @JvmStatic
    fun format(hour: Int, minute: Int): String {
        val hour12 = if (hour % 12 == 0) 12 else hour % 12
        return String.format(Locale.US, "%d:%02d %s", hour12, minute, if (hour < 12) "AM" else "PM")
    }
}
