/*
 * Turns pages of a class stream into classwork rows. fetchPageFlow emits a loading state, then
 * either a success carrying the fetched result or an error carrying an empty StreamList.
 * toPageList, keyOf and positionOf each cast their raw page value to StreamList, so any other
 * value throws ClassCastException. toPageList keeps only assignments and assessments and builds
 * one UI model per item. transformPage then rewrites the display names of link attachments on
 * assignments and leaves every other row as it is.
 */
package app.classwork

import app.classwork.list.StreamMessageMapper
import app.core.ErrorUiState
import app.core.LoadingUiState
import app.core.SuccessUiState
import app.core.ValueSource
import app.core.blankToZeroString
import app.core.orZero
import app.database.queries.GetClassworkUseCase
import app.init.Success
import app.listing.PageDataSource
import app.attachments.AttachmentType
import app.model.AssessmentStatus
import app.model.AssessmentUI
import app.model.AssignmentSubmissionUI
import app.model.AssignmentUI
import app.model.Labeled
import app.model.SubmissionStatus
import app.result.isError
import app.stream.data.StreamAssessment
import app.stream.data.StreamAssignment
import app.stream.data.StreamList
import app.ui.AppUtils
import app.ui.isBeforeNow
import app.ui.resolveGoogleUrl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import nf.NewsAttachment

internal class ClassworkPagingSource(
    private val mapper: StreamMessageMapper,
    private val getClassworkUseCase: GetClassworkUseCase,
    private val classId: String?,
) : PageDataSource<Labeled>() {

    override fun toPageList(value: Any): ArrayList<Labeled> {
        // The order matters: each stream entry is unwrapped to its message, anything that is
        // neither an assignment nor an assessment is dropped, and only then is each message
        // mapped. A page with neither kind yields an empty ArrayList.
        return (value as StreamList).streamList.map { it.message }.filter { it is StreamAssignment || it is StreamAssessment }.map {
            when (it) {
                is StreamAssignment -> {
                    val assignmentId = it.id
                    val title = it.title
                    val instructions = it.instructions
                    val attachments = StreamMessageMapper.mapAttachments(it.attachments())
                    val maxPoints = it.maxPoints
                    val dueCalendar = AppUtils.parseCalendar(it.dueDate)
                    // An assignment is overdue only while it is not turned in and its parsed due
                    // date lies before now, so a late assignment that was turned in is not
                    // overdue.
                    val isOverdue = !(it.submission.turnedIn) &&
                        AppUtils.parseCalendar(it.dueDate).isBeforeNow()
                    // Submission states are matched by their declaration order
                    val status = when (it.submission.status.ordinal) {
                        // Eight ordinals fold into four UI states. For example, ordinal 3 gives
                        // TURNED_IN and ordinal 6 gives GRADED. Any ordinal above 7 throws
                        // NoWhenBranchMatchedException, which fails the mapping of the whole page.
                        0, 1 -> SubmissionStatus.NONE
                        2, 3 -> SubmissionStatus.TURNED_IN
                        4 -> SubmissionStatus.RESUBMISSION_REQUIRED
                        5, 6, 7 -> SubmissionStatus.GRADED
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val submission = AssignmentSubmissionUI(
                        grade = it.submission.grade,
                        status = status,
                    )
                    val isTranslated = it.isTranslated

                    AssignmentUI(
                        id = assignmentId,
                        title = title,
                        instructions = instructions,
                        attachments = attachments,
                        maxPoints = maxPoints,
                        dueOn = dueCalendar,
                        isOverdue = isOverdue,
                        submission = submission,
                        googleClassroomId = it.googleClassroomId,
                        alternateLink = it.alternateLink,
                        links = it.links(),
                        isTranslated = isTranslated,
                    )
                }

                is StreamAssessment -> {
                    val dueCalendar = AppUtils.parseCalendar(it.dueOn)
                    val assessmentId = it.id
                    val title = it.title
                    val instructions = it.instructions
                    val maxPoints = it.maxPoints
                    val grade = it.submission.grade
                    val numberOfQuestions = it.questionCount
                    val submittedOn = AppUtils.parseCalendar(it.submission.submittedOn)
                    val gradedOn = AppUtils.parseCalendar(it.submission.gradedOn)
                    // This test looks at whether submittedOn is empty, not at the status. A
                    // started but unsubmitted assessment past its due date therefore counts as
                    // overdue.
                    val isOverdue = it.submission.submittedOn.isEmpty() &&
                        dueCalendar.isBeforeNow()
                    // Assessment states are matched by their declaration order
                    val status = when (it.submission.status.ordinal + 1) {
                        // The ordinal is shifted up by one before matching. Ordinal 0 becomes 1
                        // and maps to NONE, 1 maps to STARTED, 2 to TURNED_IN, 3 and 4 to GRADED,
                        // and ordinal 5 or above throws.
                        0, 1 -> AssessmentStatus.NONE
                        2 -> AssessmentStatus.STARTED
                        3 -> AssessmentStatus.TURNED_IN
                        4, 5 -> AssessmentStatus.GRADED
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val isTranslated = it.isTranslated

                    // maxPoints, grade and questionCount pass through blankToZeroString here,
                    // whereas the assignment branch passes maxPoints on unchanged.
                    AssessmentUI(
                        id = assessmentId,
                        isOverdue = isOverdue,
                        title = title,
                        instructions = instructions,
                        maxPoints = maxPoints.blankToZeroString(),
                        grade = grade.blankToZeroString(),
                        questionCount = numberOfQuestions.blankToZeroString(),
                        dueOn = dueCalendar,
                        submittedOn = submittedOn,
                        gradedOn = gradedOn,
                        submissionStatus = status,
                        isTranslated = isTranslated,
                    )
                }

                else -> TODO()
            }
        }.toCollection(ArrayList())
    }

    /**
     * Like toPageList, this expects the StreamList emitted by fetchPageFlow.
     */
    override fun keyOf(value: Any): String {
        return (value as StreamList).nextPageToken
    }

    override suspend fun transformPage(list: List<Labeled>): List<Labeled> {
        return list.map {
            when (it) {
                is AssignmentUI -> {
                    it.copy(
                        attachments = it.attachments.map { attachment ->
                            (attachment as NewsAttachment).copy(
                                fileName = if (attachment.mimeType == "LINK" &&
                                    !attachment.fileName.contains("https://drive.google.com")
                                ) {
                                    resolveGoogleUrl(attachment.fileUrl).orEmpty()
                                } else {
                                    attachment.fileName
                                },
                            )
                        },
                    )
                }

                is AssessmentUI -> {
                    it
                }

                else -> it
            }
        }.toMutableList()
    }

    override fun positionOf(value: Any): Int {
        // The position is the list's totalCount, passed through orZero.
        return (value as StreamList).totalCount.orZero()
    }

    override fun fetchPageFlow(pageSize: Int, page: String): Flow<ValueSource> {
        return flow {
            // The loading state is emitted before the request, with an empty StreamList as its
            // value, so collectors see it even when the fetch fails.
            emit(LoadingUiState(StreamList()))
            // The flow builder is cold, so each collection of this flow runs the fetch again with
            // the given page token and size.
            val result = getClassworkUseCase(classId.toString(), page, pageSize)
            if (!result.isError()) {
                // Any result that is not an error is cast to Success, and its result is emitted as
                // is.
                emit(SuccessUiState((result as Success).result))
            } else {
                emit(ErrorUiState(StreamList()))
            }
        }
    }
}
