/*
 * Bundles a Submission with its answers. Equality checks the status wrapper first and then the
 * answer list item by item, in order.
 */
package app.assessments.models

class SubmissionContainer(
    val submission: Submission,
    val answers: List<SubmissionAnswer>,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubmissionContainer) return false

        if (submission != other.submission) return false
        if (answers != other.answers) return false

        return true
    }

    /**
     * Mirrors equals: the submission hash, times 31, plus the hash of the answer list.
     */
    override fun hashCode(): Int {
        var result = submission.hashCode()
        result = 31 * result + answers.hashCode()
        return result
    }

    override fun toString(): String {
        return "SubmissionContainer(submission=$submission, answers=$answers)"
    }
}
