package app.submit.history

/** What was done in a submission's history entry, as the backend's `message.action` names it. */
enum class MessageAction {
    PUBLISHED,
    SUBMITTED,
    MARK_REVIEW_SUBMISSION_CONTENT,
    SAVED_GRADE,
    MARK_AS_DONE,
    EDITED_ASSIGNMENT;

    companion object {
        fun of(name: String?): MessageAction? = values().firstOrNull { it.name == name }
    }
}
