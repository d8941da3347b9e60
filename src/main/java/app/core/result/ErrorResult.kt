/*
 * Wraps a failure message that may be null as a ResultWrapper, compared by value.
 */
package app.core.result

class ErrorResult(val message: String?) : ResultWrapper() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResult) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        // A null message hashes to 0, which matches equals, where two null messages count as
        // equal.
        return message?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Error(message=$message)"
    }
}
