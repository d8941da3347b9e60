package app.submit.history

/** The state a submission's history entry left the submission in, as the backend's `message.status` names it. */
enum class MessageSubmissionStatus {
    ASSIGNMENT_SUBMISSION_STATUS_UNSPECIFIED,
    ASSIGNMENT_SUBMISSION_STATUS_CREATED,
    ASSIGNMENT_SUBMISSION_STATUS_SUBMITTED,
    ASSIGNMENT_SUBMISSION_STATUS_RESUBMITTED,
    ASSIGNMENT_SUBMISSION_STATUS_REVIEWED,
    ASSIGNMENT_SUBMISSION_STATUS_GRADED,
    ASSIGNMENT_SUBMISSION_STATUS_PUBLISHED,
    ASSIGNMENT_SUBMISSION_STATUS_DONE;

    companion object {
        fun of(name: String?): MessageSubmissionStatus =
            values().firstOrNull { it.name == name } ?: ASSIGNMENT_SUBMISSION_STATUS_UNSPECIFIED
    }
}
