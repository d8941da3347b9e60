package app.time

import datetime.TimeFormatter

/** This hour and [minute] as a time question keeps them: "h:mm AM". */
fun Int.amPmTimeFormat(minute: Int): String = TimeFormatter.format(this, minute)
