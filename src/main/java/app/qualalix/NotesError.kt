/*
 * Error case of a notes fetch, carrying the error code and message.
 */
package app.qualalix

internal data class NotesError(val code: Int, val errorMsg: String) : NotesResult
