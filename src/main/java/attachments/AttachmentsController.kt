package attachments

import app.submit.history.HistoryEntryContent
import app.submit.history.MessageDetails
import app.submit.history.SubmissionHistoryType

/**
 * One entry of a submission's history as its list shows it; the list's diff callback tells entries apart by [id].
 * [kind] says who it comes from, [details] what was done and the state it left, [date] when, [submission] what it says.
 */
data class AttachmentsController(
    val id: String,
    val kind: SubmissionHistoryType = SubmissionHistoryType.SUBMISSION_HISTORY_TYPE_UNSPECIFIED,
    val details: MessageDetails = MessageDetails(),
    val date: String = "",
    val submission: HistoryEntryContent? = null
)
