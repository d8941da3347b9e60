/*
 * Pairs an assignment's grade text with its app.model.SubmissionStatus.
 */
package nf

import app.model.SubmissionStatus as AssignmentSubmissionStatus

data class AssignmentSubmissionUI(
    val grade: String,
    val status: AssignmentSubmissionStatus
)
