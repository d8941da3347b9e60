package app.stream.data

/** State of a student's assessment submission in a stream post, by the `status` name the server sends. */
enum class AssessmentSubmissionStatus {
    SUBMISSION_STATUS_UNSPECIFIED,
    SUBMISSION_STATUS_STARTED,
    SUBMISSION_STATUS_SUBMITTED,
    SUBMISSION_STATUS_GRADED
}
