/*
 * Carries an assessment submission's dates, text grade and status.
 */
package app.stream.data

data class StreamAssessmentSubmission(
    val submittedOn: String,
    val gradedOn: String,
    val grade: String,
    val status: AssessmentSubmissionStatus,
)
