/*
 * Identifies an author by user id, as embedded in PbisNoteUI.
 */
package app.ui.model

data class AuthorUI(
    val userId: String
)
