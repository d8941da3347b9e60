package util

/** The first socket command opens the connection (connection_init); the ones after it are the subscriptions. */
fun Int.isCommandIndex(): Boolean = this == 0

fun Int.isQueryIndex(): Boolean = this > 0
