/*
 * Carries one failure message as a ResultHolder; equality, hashing and text all depend on
 * errorMessage alone, so two instances with the same message compare equal.
 */
package app.core.result

class ErrorMessageResult(val errorMessage: String) : ResultHolder() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorMessageResult) return false
        if (errorMessage != other.errorMessage) return false
        return true
    }

    override fun hashCode(): Int {
        return errorMessage.hashCode()
    }

    override fun toString(): String {
        return "Error(errorMessage=$errorMessage)"
    }
}
