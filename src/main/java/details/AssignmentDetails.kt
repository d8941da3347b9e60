package details

import com.branelor.attachments.provider.domain.Attachment

/** The assignment's submission as last loaded: the class it was sent in and its attachments (to tell whether the draft changed). */
data class AssignmentDetails(
    val courseName: String = "",
    val attachmentsUI: List<Attachment> = emptyList()
)
