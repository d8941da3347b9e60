/*
 * Turns stream posts and submission history records into the UI models that the class stream and
 * history list display. toPostUiModel builds the author, date line, time and combined
 * link-and-file attachment list once. It then branches on post.type to produce an assignment,
 * assessment or announcement model, casting the message to the matching stream class. map converts
 * a history DTO and replaces each missing field with an empty string. The companion functions need
 * no instance: one turns a draft into request data, and the others copy attachment fields straight
 * into UI attachments instead of going through the injected mapper.
 */
package app.classwork.list

import app.core.blankToZeroString
import app.core.isNotBlank
import com.branelor.attachments.provider.domain.Attachment
import submission.SubmissionDraft as Submission
import requests.SubmissionData
import nf.NewsAttachment as AttachmentUI
import app.stream.data.AssessmentSubmissionStatus as AssessmentStatus
import app.stream.data.StreamAnnouncement
import app.stream.data.StreamAssessment
import app.stream.data.StreamAssignment
import app.stream.data.StreamDomain
import app.stream.data.StreamType
import app.stream.data.AssignmentStatus as SubmissionStatus
import nf.AnnouncementUI
import app.model.AssessmentStatus as AssessmentSubmissionStatus
import nf.AssessmentUI
import app.model.SubmissionStatus as AssignmentSubmissionStatus
import nf.AssignmentSubmissionUI
import nf.AssignmentUI
import nf.AuthorUI
import nf.NewsSummaryItem
import app.organization.OrganizationMapper
import app.ui.formatDateOrEmpty
import app.ui.formatStoredDateDefault
import app.ui.isBeforeNow
import app.ui.parseUtcToCalendar as parseCalendar
import java.util.Locale
import app.submit.history.HistoryEntryContent
import app.submit.history.MessageAction
import app.submit.history.MessageDetails
import app.submit.history.MessageSubmissionStatus
import app.submit.history.SubmissionHistoryType
import attachments.AttachmentUI as HistoryAttachment
import attachments.AttachmentsController
import com.branelor.submit.assignment.provider.repository.models.SubmissionHistoryDTO

class StreamMessageMapper(
    private val attachmentsUIDataMapper: OrganizationMapper,
    private val kind: Int,
    ) {

    // Every kind maps attachments through the same mapper.
    private fun List<Attachment>.mapAttachmentList() = when (kind) {
        0 -> mapTo(ArrayList()) { attachmentsUIDataMapper.mapAttachment(it) }
        else -> mapTo(ArrayList()) { attachmentsUIDataMapper.mapAttachment(it) }
    }

    /**
     * Expects post.type to agree with the concrete class of post.message, because each branch
     * casts the message and a mismatch throws ClassCastException. Classwork and unspecified posts
     * yield an empty announcement instead.
     */
    fun toPostUiModel(post: StreamDomain): NewsSummaryItem {
        // The name is firstName, a space and lastName joined as is, so an empty first name and
        // "Smith" give " Smith".
        val author = AuthorUI(
            name = "" + post.postedBy.firstName + " " + post.postedBy.lastName,
            avatar = post.postedBy.avatarUrl
        )
        val message = post.message
        // Scheduled posts show their scheduled time and others their creation time. Both are
        // rendered as the stored-date format, a " | " separator and the formatDateOrEmpty text,
        // then uppercased in the default locale.
        val date = when {
            message.scheduledAt().isNotBlank() ->
                "${message.scheduledAt().formatStoredDateDefault()} | ${message.scheduledAt().formatDateOrEmpty()}"
                    .uppercase(Locale.getDefault())

            else ->
                "${message.createdAt().formatStoredDateDefault()} | ${message.createdAt().formatDateOrEmpty()}"
                    .uppercase(Locale.getDefault())
        }

        // Time always comes from createdAt, even when the date line above uses scheduledAt.
        val st = message.createdAt().formatDateOrEmpty()
        val attachments = message.attachments().mapAttachmentList()

        // Each link string becomes one pseudo-attachment whose id, name and URL are the link
        // itself and whose mimeType is LINK. The mapped files follow all links, so two links and
        // one file give [link, link, file].
        val links = message.links().mapTo(arrayListOf()) { link ->
            AttachmentUI(
                id = link,
                fileName = link,
                fileUrl = link,
                mimeType =  "LINK",
                )
        }.plus(
            attachments
        )

        when (post.type) {
            StreamType.STREAM_TYPE_ASSIGNMENT -> {
                val assignedItem = message as StreamAssignment

                // An assignment counts as overdue only when turnedIn is false and the parsed due
                // date has already passed, so a turned-in item is never overdue however late it
                // was.
                return AssignmentUI(
                    streamId = post.id,
                    id = assignedItem.id,
                    author = author,
                    content = assignedItem.instructions,
                    date = date,
                    time = st,
                    attachments = links,
                    title = assignedItem.title,
                    maxPoints = assignedItem.maxPoints,
                    dueOn = assignedItem.dueDate,
                    isOverdue = (assignedItem.submission.turnedIn == false)
                            && assignedItem.dueDate.parseCalendar().isBeforeNow(),
                    submission = with(assignedItem.submission) {
                        // Returned, reclaimed, created and unspecified submissions all map to
                        // NONE. The when has no else branch, so a new SubmissionStatus value stops
                        // compilation until it is mapped here.
                        AssignmentSubmissionUI(
                            grade = grade,
                            status = when (status) {
                                 SubmissionStatus.SUBMISSION_STATUS_RETURNED,
                                 SubmissionStatus.SUBMISSION_STATUS_RECLAIMED_BY_STUDENT -> AssignmentSubmissionStatus.NONE

                                 SubmissionStatus.SUBMISSION_STATUS_TURNED_IN -> AssignmentSubmissionStatus.TURNED_IN

                                 SubmissionStatus.SUBMISSION_STATUS_CREATED,
                                 SubmissionStatus.SUBMISSION_STATUS_UNSPECIFIED -> AssignmentSubmissionStatus.NONE

                                 SubmissionStatus.SUBMISSION_STATUS_GRADED -> AssignmentSubmissionStatus.GRADED
                            }
                        )
                    },
                    googleClassroomId = assignedItem.googleClassroomId
                )
            }

            StreamType.STREAM_TYPE_ASSESSMENT -> {
                val assessmentItem = message as StreamAssessment
                val dueDate = assessmentItem.dueOn.parseCalendar()
                // Unlike assignments and announcements, the assessment takes only its file
                // attachments, with no LINK entries. Its due date is parsed once, so isOverdue and
                // dueOn share the same value. It is overdue when submittedOn is empty and that
                // date has passed.
                return AssessmentUI(
                    streamId = post.id,
                    id = assessmentItem.id,
                    author = author,
                    content = assessmentItem.instructions,
                    date = date,
                    time = st,
                    attachments = assessmentItem.attachments().mapAttachmentList(),
                    isOverdue = assessmentItem.submission.submittedOn.isEmpty() && dueDate.isBeforeNow(),
                    title = assessmentItem.title,
                    maxPoints = assessmentItem.maxPoints.blankToZeroString(),
                    grade = assessmentItem.submission.grade.blankToZeroString(),
                    questionCount = assessmentItem.questionCount.blankToZeroString(),
                    dueOn = dueDate,
                    submittedOn = assessmentItem.submission.submittedOn.parseCalendar(),
                    gradedOn = assessmentItem.submission.gradedOn.parseCalendar(),
                    submissionStatus = with(assessmentItem.submission) {
                        // SUBMITTED maps to TURNED_IN while the other three keep their meaning,
                        // and the exhaustive when forces any new status to be handled.
                        when (status) {
                            AssessmentStatus.SUBMISSION_STATUS_UNSPECIFIED -> AssessmentSubmissionStatus.NONE
                            AssessmentStatus.SUBMISSION_STATUS_STARTED -> AssessmentSubmissionStatus.STARTED
                            AssessmentStatus.SUBMISSION_STATUS_SUBMITTED -> AssessmentSubmissionStatus.TURNED_IN
                            AssessmentStatus.SUBMISSION_STATUS_GRADED -> AssessmentSubmissionStatus.GRADED
                        }
                    }
                )
            }

            // Announcements use body as their content and reuse the combined link-and-file list.
            StreamType.STREAM_TYPE_ANNOUNCEMENT -> {
                val announcementItem = message as StreamAnnouncement
                return AnnouncementUI(
                    streamId = post.id,
                    id = announcementItem.id,
                    author = author,
                    content = announcementItem.body,
                    date = date,
                    time = st,
                    attachments = links,
                    googleClassroomId = announcementItem.googleClassroomId,
                )
            }

            StreamType.STREAM_TYPE_CLASSWORK,
            StreamType.STREAM_TYPE_UNSPECIFIED -> {
                // Classwork and unspecified posts keep only streamId, and every other field is
                // empty.
                return AnnouncementUI(
                    streamId = post.id,
                    id = "",
                    author = AuthorUI(
                        name = "",
                        avatar = ""
                    ),
                    content = "",
                    date = "",
                    time = "",
                    attachments = emptyList(),
                    googleClassroomId = ""
                )
            }
        }
    }


    /** A submission history entry as the history list shows it: who it comes from, what was done, when, and what it says. */
    fun map(entry: SubmissionHistoryDTO): AttachmentsController {
        // Every nullable field of the DTO falls back to an empty string, so a missing message
        // yields details and content made of empty strings rather than null.
        val message = entry.message
        // An empty createdAt gives an empty date. Otherwise the date uses the same two-part format
        // as posts but is not uppercased.
        val createdAt = entry.createdAt.orEmpty()
        // The author doubles as the entry title, and the description falls back to feedback when
        // content is empty, so content "" and feedback "Good" give "Good".
        return AttachmentsController(
            id = entry.id.orEmpty(),
            kind = SubmissionHistoryType.of(entry.historyType),
            details = MessageDetails(
                action = MessageAction.of(message?.action),
                author = message?.author.orEmpty(),
                content = message?.content.orEmpty(),
                feedback = message?.feedback.orEmpty(),
                status = MessageSubmissionStatus.of(message?.status)
            ),
            date = if (createdAt.isEmpty()) "" else "${createdAt.formatStoredDateDefault()} | ${createdAt.formatDateOrEmpty()}",
            submission = HistoryEntryContent(
                title = message?.author.orEmpty(),
                description = message?.content.orEmpty().ifEmpty { message?.feedback.orEmpty() },
                attachments = message?.attachments.orEmpty().map {
                    // Each DTO attachment keeps its flag as is, while a missing id, name, URL or
                    // type becomes an empty string.
                    HistoryAttachment(id = it.id.orEmpty(), fileName = it.fileName.orEmpty(), publicUrl = it.url.orEmpty(),
                        mimeType = it.mimeType.orEmpty(), flagged = it.isFlagged)
                }
            )
        )
    }

    companion object {
        /**
         * Only the public URLs of the draft's attachments are sent as attachment keys, in list
         * order.
         */
        fun mapSubmission(submission: Submission) = SubmissionData(
            lmsId = submission.id,
            grade = submission.grade,
            attachmentKeys = submission.attachments.map { it.public_url }
        )

        /**
         * A null list gives an empty ArrayList. map is called only for its side effect of filling
         * arrayList.
         */
        fun mapAttachments(attachments: List<Attachment>?): ArrayList<AttachmentUI> {
            val arrayList = ArrayList<AttachmentUI>()
            attachments?.map {
                arrayList.add(
                    mapAttachment(it)
                )
            }
            return arrayList
        }

        /**
         * Copies fields directly, without the injected OrganizationMapper that mapAttachmentList
         * uses.
         */
        fun mapAttachment(attachment: Attachment): AttachmentUI {
            return AttachmentUI(
                id = attachment.id,
                fileName = attachment.fileName,
                fileUrl = attachment.public_url,
                mimeType = attachment.mime_type,
                isFlagged = attachment.isFlagged
            )
        }
    }
}
