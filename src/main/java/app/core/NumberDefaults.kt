package app.core

// A missing id or count reads as zero
fun orZeroLong(value: Long?): Long = value ?: 0L

@JvmName("orZeroLongValue")
fun Long?.orZeroLong(): Long = orZeroLong(this)
