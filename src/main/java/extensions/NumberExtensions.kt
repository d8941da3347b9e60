package extensions

/** The value, or 0 when there is none. */
fun Long?.orZeroLong(): Long = this ?: 0L
