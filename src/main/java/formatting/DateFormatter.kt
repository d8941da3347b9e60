package formatting

/** The date formatter EnumLabels holds as a shared instance. */
class DateFormatter
