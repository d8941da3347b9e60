package app.submit.history

/** Who a submission's history entry comes from, as the backend's `historyType` names it. */
enum class SubmissionHistoryType {
    SUBMISSION_HISTORY_TYPE_UNSPECIFIED,
    SUBMISSION_HISTORY_TYPE_TEACHER,
    SUBMISSION_HISTORY_TYPE_STUDENT;

    companion object {
        fun of(name: String?): SubmissionHistoryType =
            values().firstOrNull { it.name == name } ?: SUBMISSION_HISTORY_TYPE_UNSPECIFIED
    }
}
