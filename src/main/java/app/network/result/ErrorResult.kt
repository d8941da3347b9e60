/*
 * Wraps a failed operation's exception as a Result with no id.
 */
package app.network.result

class ErrorResult(cause: Exception) : Result {
    val cause: Throwable = cause

    override val id: String? get() = null
}
