/*
 * Holds a non-null failure message as a ResultBase; equals, hashCode and toString read only that
 * message, so equal text means equal results.
 */
package app.core.result

class MessageError(val message: String) : ResultBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageError) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "Error(message=$message)"
    }
}
