/*
 * Action requesting a reply with the given message to a note. Equality, hashing and string form
 * all cover both fields, as a data class would.
 */
package behavior

import app.ui.model.PbisNoteUI

class ReplyToNote(val note: PbisNoteUI, val message: String) : BaseAction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReplyToNote) return false
        if (note != other.note) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        var result = note.hashCode()
        // The 31-multiplier combine makes field order matter to the hash.
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReplyToNote(note=$note, message=$message)"
    }
}
