/*
 * Failure case of a UI result, with an optional error message.
 */
package app.qualalix

internal data class UiFailure(val error: String = "") : UiResult
