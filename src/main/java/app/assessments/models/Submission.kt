/*
 * Wraps a SubmissionStatus. Equality and hashing depend on the status alone, so any two
 * submissions with the same status compare equal.
 */
package app.assessments.models

class Submission(val status: SubmissionStatus) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Submission) return false

        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        return status.hashCode()
    }

    override fun toString(): String {
        return "Submission(status=$status)"
    }

}
