package submission

import com.branelor.attachments.provider.domain.Attachment

/** An assignment submission being written: its id, the typed response ([grade] in the submission request) and its attachments. */
data class SubmissionDraft(
    val id: String,
    val grade: String,
    val attachments: List<Attachment>
)
