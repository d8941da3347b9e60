package com.branelor.submit.assignment

import app.di.BackendRule
import app.di.Screens
import app.di.startRoomsSession
import app.submission.binding.SubmissionHistoryItemBinding
import app.submission.binding.SubmitAssignmentBinding
import app.submission.binding.descriptionText
import app.submit.assignment.ViewAssignmentAction
import com.branelor.classwork.ui.ClassworkListFragment
import databinding.ViewAssignmentFragmentBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D6 from the app's start: a classwork card opens the submit screen, whose submission the backend keeps. */
@RunWith(RobolectricTestRunner::class)
class SubmitAssignmentFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun aTurnedInResponseReachesTheBackend() {
        val activity = startRoomsSession()
        val submit = activity.openSubmitScreen()
        val binding = submit.binding as SubmitAssignmentBinding
        assertEquals("Place value worksheet", binding.tvAssignmentTitle.text.toString())
        binding.commentField.setText("Fixed question 4, both sides done.")
        binding.submitButton.performClick()

        // turned in, the screen goes back; the assignment's submission history now ends with the response
        Screens.shown<ClassworkListFragment>(activity)
        activity.navController.navigate(ViewAssignmentAction("asg-1"))
        Screens.shown<ViewAssignmentFragment>(activity) {
            (it.binding as ViewAssignmentFragmentBindingImpl).tvTitle.text.isNotEmpty()
        }.binding.tvSubmissionHistoryLabel.performClick()
        val list = Screens.shown<SubmissionHistoryFragment>(activity) { it.binding.historyList.childCount == 3 }.binding.historyList
        val sent = (list.getChildViewHolder(list.getChildAt(2)) as app.submit.assignment.BindingViewHolder).binding as SubmissionHistoryItemBinding
        assertEquals("Fixed question 4, both sides done.", sent.descriptionText.text.toString())
    }
}
