package requests

/** What an assignment submission sends: the submission's id, its response and the keys of its attachments. */
data class SubmissionData(
    val lmsId: String,
    val grade: String,
    val attachmentKeys: List<String>
)
