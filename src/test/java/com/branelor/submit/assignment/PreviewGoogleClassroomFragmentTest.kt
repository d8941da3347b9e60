package com.branelor.submit.assignment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.classwork.list.ExpandableAttachmentViewHolder
import app.di.BackendRule
import app.di.Screens
import app.di.pick
import app.di.signInOnScreen
import com.branelor.classwork.ui.ClassworkListFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * D6 from the app's start: a Google Classroom assignment's card of the class's Classwork tab opens the preview, which shows
 * its title, instructions and attachments (its link first, the rest on a tap).
 */
@RunWith(RobolectricTestRunner::class)
class PreviewGoogleClassroomFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theServedGoogleClassroomAssignmentIsPreviewed() {
        val activity = signInOnScreen("kim.nguyen@ruralvista.example", "Maple-2026")
        activity.pick(0, "Math 2", "Classwork", wards = 1)
        val list = Screens.shown<ClassworkListFragment>(activity) { it.binding.rvAssignments.googleClassroomCard() != null }.binding.rvAssignments
        Screens.tap(Screens.row(list, list.googleClassroomCard()!!))

        val preview = Screens.shown<PreviewGoogleClassroomFragment>(activity) { it.binding.attachmentList.texts().size == 2 }
        assertEquals("Plant growth log", preview.binding.toolbar.title.toString())
        assertEquals("Measure your bean plant each day and record it in the log.", preview.binding.tvInstructions.text.toString())
        assertEquals(listOf("https://classroom.google.com/c/gc-course-88/m/412", "+1 more"), preview.binding.attachmentList.texts())
        Screens.tap(preview.binding.attachmentList)
        Screens.await { "growth-log.pdf" in preview.binding.attachmentList.texts() }
        assertEquals(listOf("https://classroom.google.com/c/gc-course-88/m/412", "growth-log.pdf"), preview.binding.attachmentList.texts())
    }

    /** The position of the first card whose assignment the backend marks as a Google Classroom one. */
    private fun RecyclerView.googleClassroomCard() = Screens.rows(this) { (getChildViewHolder(it) as? ExpandableAttachmentViewHolder)?.binding?.assignment?.googleClassroomId?.isNotEmpty() == true }
        .indexOf(true).takeIf { it >= 0 }

    private fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString()).filter { it.isNotEmpty() }
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
