/*
 * Shared result type for notes fetches: success or error.
 */
package app.qualalix

internal sealed interface NotesResult
