package assignment

/** What the submit button of an assignment does, and so what it says. */
enum class SubmissionAction {
    SUBMIT,
    RESUBMIT,
    MARK_AS_DONE
}
