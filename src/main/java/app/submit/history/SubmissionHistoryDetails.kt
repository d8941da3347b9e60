package app.submit.history

/** A submission's history (v1/assignment_submissions/{id}/histories). */
data class SubmissionHistoryDetails(
    val id: String,
    val submissionHistories: List<SubmissionHistoriesDetails.Item>,
)

object SubmissionHistoriesDetails {
    /** One entry of a submission's history. */
    data class Item(
        val id: String,
        val type: SubmissionHistoryType,
        val messageSubmission: MessageDetails,
        val createdAt: String,
    )
}
