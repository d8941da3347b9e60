package com.branelor.submit.assignment

import app.di.BackendRule
import app.di.Screens
import app.di.signInOnScreen
import app.submission.binding.SubmissionHistoryItemBinding
import app.submission.binding.descriptionText
import app.submission.binding.dueDateText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * D7 from the app's start: on the graded assignment's view (from its classwork card), a tap on the submission history's
 * label opens it, listing the entries the backend serves.
 */
@RunWith(RobolectricTestRunner::class)
class SubmissionHistoryFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theHistoryListsTheServedSubmissions() {
        val activity = signInOnScreen()
        Screens.tap(activity.openGradedAssignment().binding.tvSubmissionHistoryLabel)

        val list = Screens.shown<SubmissionHistoryFragment>(activity) { (it.binding.historyList.adapter?.itemCount ?: 0) == 2 }.binding.historyList
        // each entry's title, description and date, read while its row is in view
        val rows = (0 until 2).map { ((list.getChildViewHolder(Screens.row(list, it)) as app.submit.assignment.BindingViewHolder).binding as SubmissionHistoryItemBinding)
            .let { row -> Triple(row.tvTitle.text.toString(), row.descriptionText.text.toString(), row.dueDateText.text.toString()) } }
        assertEquals(listOf("Leo Lopez", "Ana Torres"), rows.map { it.first })
        assertEquals("120, 130, 140, 150, 160, 170, 180, 190, 200, 220, 230, 240, 250", rows[0].second)
        assertEquals("Well done; 210 is missing.", rows[1].second)
        assertEquals(listOf("History status submitted", "Grade published"), rows.map { it.third })
    }
}
