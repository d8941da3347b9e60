package app.chat.usecase

/**
 * Holds an error description, printed as Failure(error=…), and implements no marker interface.
 */
data class FailureResult(
    val error: String = ""
) {
    override fun toString(): String = "Failure(error=$error)"
}
