package app.ui.timeformat

/** The app's date-format patterns, in one shared instance. */
object DatePatterns : DateFormatPatterns()
