/*
 * Pairs an assignment submission's display grade string with its submission status.
 */
package app.model

data class AssignmentSubmissionUI(
    val grade: String,
    val status: SubmissionStatus
)
