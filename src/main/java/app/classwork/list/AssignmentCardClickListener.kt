package app.classwork.list

import android.view.View
import androidx.navigation.findNavController
import app.classwork.binding.AssignmentBindingBase
import app.model.SubmissionStatus
import app.submit.assignment.PreviewGoogleClassroomAction
import app.submit.assignment.SubmitAssignment
import app.submit.assignment.ViewAssignmentAction
import app.ui.formatCalendar
import app.ui.formatCalendarDefault
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.submit.assignment.AssignmentUI
import nf.NewsAttachment

/**
 * A classwork card's tap, case 12 of the merged `ViewClickDispatcher` (still kept out): a Google Classroom assignment
 * opens in its preview, its links first and then its files; another one by its submission's state, the submit screen
 * while it is to turn in or turned in, the assignment view once it is graded.
 */
class AssignmentCardClickListener(private val binding: AssignmentBindingBase) : View.OnClickListener {
    override fun onClick(view: View) {
        val item = binding.assignment ?: return
        val navigation = binding.root.findNavController()
        if (item.googleClassroomId.isNotEmpty()) {
            val links = item.links.map { "$it" }.map { Attachment(id = it, public_url = it, fileName = it, mime_type = "LINK", isFlagged = false) }
            val files = item.attachments.map { it as NewsAttachment }
                .map { Attachment(id = it.id, public_url = it.fileUrl, fileName = it.fileName, mime_type = it.mimeType, isFlagged = it.isFlagged) }
            navigation.navigate(PreviewGoogleClassroomAction(AssignmentUI(title = item.title, instructions = item.instructions,
                attachments = links + files, dueDate = item.dueOn.formatCalendar(), dueTime = item.dueOn.formatCalendarDefault(),
                googleClassroomId = item.googleClassroomId, alternateLink = item.alternateLink)))
        } else when (item.submission.status) {
            SubmissionStatus.NONE, SubmissionStatus.TURNED_IN -> navigation.navigate(SubmitAssignment(item.id))
            SubmissionStatus.GRADED -> navigation.navigate(ViewAssignmentAction(item.id))
            SubmissionStatus.RESUBMISSION_REQUIRED -> {}
        }
    }
}
