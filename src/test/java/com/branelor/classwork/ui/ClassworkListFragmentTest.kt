package com.branelor.classwork.ui

import app.classwork.binding.AssessmentItemBinding
import app.classwork.binding.AssignmentItemBinding
import app.di.BackendRule
import app.di.Screens
import app.di.pick
import app.di.signInOnScreen
import app.di.startRoomsSession
import app.model.AssessmentStatus
import app.model.AssessmentUI
import app.model.SubmissionStatus
import androidx.databinding.DataBindingUtil
import com.branelor.ruralvista.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * D5 from the app's start: with a class selected, its Classwork tab lists the class's served assignments (one turned in, one graded) and assessment.
 * A5: a push about a class's classwork (no thread, no stream) opens that class's Classwork tab.
 */
@RunWith(RobolectricTestRunner::class)
class ClassworkListFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theClassworkTabListsTheClassClasswork() {
        val activity = signInOnScreen()
        activity.pick(1, "Math 2", "Classwork")
        val list = Screens.shown<ClassworkListFragment>(activity) { (it.binding.rvAssignments.adapter?.itemCount ?: 0) >= 3 }.binding.rvAssignments

        // each card as read while it is in view: an assignment card's title and status, the assessment card's assessment
        val cards = Screens.rows(list) { row ->
            when (val card = DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(row)) {
                is AssignmentItemBinding -> card.tvTitle.text.toString() to card.assignment.submission.status
                is AssessmentItemBinding -> card.assessment
                else -> card
            }
        }
        assertEquals(3, cards.size)
        val assignments = cards.filterIsInstance<Pair<*, *>>()
        assertEquals(listOf("Place value worksheet", "Counting by tens"), assignments.map { it.first })
        assertEquals(listOf(SubmissionStatus.TURNED_IN, SubmissionStatus.GRADED), assignments.map { it.second })

        // a card's "see more" opens its instructions and reads "see less"; tapped again, it closes them
        val card = DataBindingUtil.getBinding<AssignmentItemBinding>(Screens.row(list, cards.indexOfFirst { it is Pair<*, *> }))!!
        Screens.tap(card.tvSeeMore)
        assertFalse(card.description.collapsed)
        assertEquals(activity.getString(R.string.see_less), card.tvSeeMore.text.toString())
        Screens.tap(card.tvSeeMore)
        assertTrue(card.description.collapsed)
        assertEquals(activity.getString(R.string.see_more), card.tvSeeMore.text.toString())
        val assessment = cards.filterIsInstance<AssessmentUI>().single()
        assertEquals("Addition quiz", assessment.title)
        assertEquals(AssessmentStatus.NONE, assessment.submissionStatus)
        assertEquals("3", assessment.questionCount)
    }

    @Test
    fun aClassworkPushOpensItsClassClasswork() {
        val push = android.content.Intent().putExtra("content_type", "assignment")
            .putExtra("content", """{"class_id":"2041:c-math2","resource_id":"asg-1","wards_ids":["u-student-1"]}""")
        val list = Screens.shown<ClassworkListFragment>(startRoomsSession(push)) { (it.binding.rvAssignments.adapter?.itemCount ?: 0) >= 3 }.binding.rvAssignments
        val titles = Screens.rows(list) { (DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) as? AssignmentItemBinding)?.tvTitle?.text?.toString() }.filterNotNull()
        assertEquals(listOf("Place value worksheet", "Counting by tens"), titles)
    }
}
