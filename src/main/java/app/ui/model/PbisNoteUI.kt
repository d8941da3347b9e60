/*
 * UI model of a note, with its author and expanded and translated flags.
 */
package app.ui.model

data class PbisNoteUI(
    val id: String,
    val classId: String,
    val author: AuthorUI,
    val body: String,
    val date: String,
    val isExpanded: Boolean,
    val isTranslated: Boolean
)
