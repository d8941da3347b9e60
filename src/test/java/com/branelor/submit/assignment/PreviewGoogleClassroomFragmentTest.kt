package com.branelor.submit.assignment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.classwork.list.ExpandableAttachmentViewHolder
import app.di.BackendRule
import app.di.Screens
import app.di.selectClass
import app.di.startRoomsSession
import app.submit.assignment.PreviewGoogleClassroomAction
import app.ui.formatCalendar
import app.ui.formatCalendarDefault
import com.branelor.app.home.ui.HomeFragment
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.classwork.ui.ClassworkListFragment
import nf.NewsAttachment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * D6 from the app's start: a Google Classroom assignment of the class's Classwork tab opens in the preview, which shows
 * its title, instructions and attachments (its link first, the rest on a tap).
 */
@RunWith(RobolectricTestRunner::class)
class PreviewGoogleClassroomFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theServedGoogleClassroomAssignmentIsPreviewed() {
        val activity = startRoomsSession("kim.nguyen@ruralvista.example", "Maple-2026")
        Screens.shown<HomeFragment>(activity)
        activity.selectClass("u-student-3", "2041:c-math2")
        (Screens.graph().classesViewModel.get() as app.rooms.classes.ClassesViewModel).selectTab(model.MessageType.CLASSWORK)
        val list = Screens.shown<ClassworkListFragment>(activity) { it.binding.rvAssignments.googleClassroomCard() != null }.binding.rvAssignments
        val item = list.googleClassroomCard()!!

        // a Google Classroom card opens the preview with its links and files (ViewClickDispatcher case 12, still kept out)
        val files = item.attachments.map { it as NewsAttachment }
            .map { Attachment(id = it.id, public_url = it.fileUrl, fileName = it.fileName, mime_type = it.mimeType, isFlagged = it.isFlagged) }
        val links = item.links.map { "$it" }.map { Attachment(id = it, public_url = it, fileName = it, mime_type = "LINK", isFlagged = false) }
        activity.navController.navigate(PreviewGoogleClassroomAction(AssignmentUI(title = item.title, instructions = item.instructions,
            attachments = links + files, dueDate = item.dueOn.formatCalendar(), dueTime = item.dueOn.formatCalendarDefault(),
            googleClassroomId = item.googleClassroomId, alternateLink = item.alternateLink)))

        val preview = Screens.shown<PreviewGoogleClassroomFragment>(activity) { it.binding.attachmentList.texts().size == 2 }
        assertEquals("Plant growth log", preview.binding.toolbar.title.toString())
        assertEquals("Measure your bean plant each day and record it in the log.", preview.binding.tvInstructions.text.toString())
        assertEquals(listOf("https://classroom.google.com/c/gc-course-88/m/412", "+1 more"), preview.binding.attachmentList.texts())
        preview.binding.attachmentList.performClick()
        Screens.await { "growth-log.pdf" in preview.binding.attachmentList.texts() }
        assertEquals(listOf("https://classroom.google.com/c/gc-course-88/m/412", "growth-log.pdf"), preview.binding.attachmentList.texts())
    }

    /** The assignment of the first card the backend marks as a Google Classroom one. */
    private fun RecyclerView.googleClassroomCard() = (0 until childCount).map { getChildViewHolder(getChildAt(it)) }
        .filterIsInstance<ExpandableAttachmentViewHolder>().map { it.binding.assignment }.firstOrNull { it.googleClassroomId.isNotEmpty() }

    private fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString()).filter { it.isNotEmpty() }
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
