/*
 * Shared result type for UI outcomes: success or failure.
 */
package app.qualalix

internal sealed interface UiResult
