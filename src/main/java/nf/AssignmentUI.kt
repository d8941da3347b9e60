/*
 * Holds one assignment for the news stream, typed as Assignment, with its submission's grade and
 * status nested inside.
 */
package nf

/**
 * Unlike AssessmentUI, dueOn here is a String.
 */
data class AssignmentUI(
    override val streamId: String,
    override val id: String,
    val author: AuthorUI,
    val content:
    String, val date: String,
    val time: String,
    val attachments: List<NewsAttachment>, val title: String,
    val maxPoints: String,
    val dueOn: String,
    val isOverdue: Boolean,
    val submission: AssignmentSubmissionUI,
    val googleClassroomId: String
) :
    NewsSummaryItem(item = StreamItemType.Assignment)
