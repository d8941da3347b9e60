/*
 * Success case of a notes fetch, carrying the mapped notes.
 */
package app.qualalix

import pbis.PbisNote

internal data class NotesSuccess(val notes: List<PbisNote>) : NotesResult
