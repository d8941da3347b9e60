package app.core

// A missing id or count reads as zero
fun orZeroLong(value: Long?): Long = value ?: 0L

@JvmName("orZeroLongValue")
fun Long?.orZeroLong(): Long = orZeroLong(this)

// A missing value reads as the given default
fun <T> T?.orDefault(default: T): T = this ?: default

// A missing number reads as -1 (not set)
fun intOrDefault(value: Int?): Int = value ?: -1

// Whether a text and its counterpart (e.g. its translation) differ
fun compareTexts(text: String?, other: String?): Boolean = text != other
