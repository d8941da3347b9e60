package result

/** The value a successful load carries, null when it failed. */
fun DataResult.getOrNull(): Any? = (this as? Success)?.value
