package app.collections

/** A read-only copy of this list. */
fun <T> List<T>.toReadOnlyList(): List<T> = toList()
