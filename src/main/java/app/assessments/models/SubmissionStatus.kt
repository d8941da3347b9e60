package app.assessments.models

/** State of a student's assessment submission, by the `status` name the server sends. */
enum class SubmissionStatus {
    SUBMISSION_STATUS_UNSPECIFIED,
    SUBMISSION_STATUS_STARTED,
    SUBMISSION_STATUS_SUBMITTED,
    SUBMISSION_STATUS_GRADED
}
