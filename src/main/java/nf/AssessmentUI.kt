/*
 * Holds one assessment for the news stream, typed as Assessment, and aliases
 * app.model.AssessmentStatus as AssessmentSubmissionStatus for its submission state.
 */
package nf

import app.model.AssessmentStatus as AssessmentSubmissionStatus

import java.util.Calendar

/**
 * Due, submission and grading times are Calendar values, while points, grade and question count
 * are Strings.
 */
data class AssessmentUI(
    override val streamId: String,
    override val id: String,
    val author: AuthorUI,
    val content: String,
    val date: String,
    val time: String,
    val attachments: List<NewsAttachment>,
    val isOverdue: Boolean,
    val title: String,
    val maxPoints: String,
    val grade: String,
    val questionCount: String,
    val dueOn: Calendar,
    val submittedOn: Calendar,
    val gradedOn: Calendar,
    val submissionStatus: AssessmentSubmissionStatus
) : NewsSummaryItem(
    item = StreamItemType.Assessment
)
