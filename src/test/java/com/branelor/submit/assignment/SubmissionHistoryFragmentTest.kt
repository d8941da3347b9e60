package com.branelor.submit.assignment

import app.di.BackendRule
import app.di.Screens
import app.di.selectClass
import app.di.startRoomsSession
import app.submit.assignment.ViewAssignmentAction
import app.submission.binding.SubmissionHistoryItemBinding
import app.submission.binding.descriptionText
import app.submission.binding.dueDateText
import com.branelor.app.home.ui.HomeFragment
import com.branelor.classwork.ui.ClassworkListFragment
import databinding.ViewAssignmentFragmentBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D7 from the app's start: the assignment view opens its submission's history, which lists the entries the backend serves. */
@RunWith(RobolectricTestRunner::class)
class SubmissionHistoryFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theHistoryListsTheServedSubmissions() {
        val activity = startRoomsSession()
        Screens.shown<HomeFragment>(activity)
        activity.selectClass("u-student-1", "2041:c-math2")
        (Screens.graph().classesViewModel.get() as app.rooms.classes.ClassesViewModel).selectTab(model.MessageType.CLASSWORK)
        Screens.shown<ClassworkListFragment>(activity) { it.binding.rvAssignments.childCount >= 2 }
        activity.navController.navigate(ViewAssignmentAction("asg-1"))
        val assignment = Screens.shown<ViewAssignmentFragment>(activity) {
            (it.binding as ViewAssignmentFragmentBindingImpl).tvTitle.text.isNotEmpty()
        }

        assignment.openSubmissionHistory()

        val list = Screens.shown<SubmissionHistoryFragment>(activity) { it.binding.historyList.childCount == 2 }.binding.historyList
        val rows = (0 until 2).map { list.getChildViewHolder(list.getChildAt(it)) as app.submit.assignment.BindingViewHolder }
            .map { it.binding as SubmissionHistoryItemBinding }
        assertEquals(listOf("Leo Lopez", "Ana Torres"), rows.map { it.tvTitle.text.toString() })
        assertEquals("Both sides done.", rows[0].descriptionText.text.toString())
        assertEquals("Check question 4 again.", rows[1].descriptionText.text.toString())
        assertEquals(listOf("History status submitted", "History status reviewed"), rows.map { it.dueDateText.text.toString() })
    }
}
