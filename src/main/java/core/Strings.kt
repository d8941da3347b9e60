package core

/** Whether this string has any characters (false for null). */
fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
