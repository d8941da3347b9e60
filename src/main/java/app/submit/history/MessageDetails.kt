package app.submit.history

import com.branelor.attachments.provider.domain.Attachment

/** The message of a submission's history entry: what was done, by whom, and the state it left the submission in. */
data class MessageDetails(
    val action: MessageAction? = null,
    val author: String = "",
    val content: String = "",
    val feedback: String = "",
    val status: MessageSubmissionStatus = MessageSubmissionStatus.ASSIGNMENT_SUBMISSION_STATUS_UNSPECIFIED,
    val attachments: List<Attachment> = emptyList(),
)
