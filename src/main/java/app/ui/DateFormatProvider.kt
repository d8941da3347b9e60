package app.ui

import app.ui.timeformat.DefaultDateFormats

/** The date patterns the app formats and parses dates with. */
object DateFormatProvider {
    private val formats = DefaultDateFormats()

    fun get(): DefaultDateFormats = formats
}
