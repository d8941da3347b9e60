package com.branelor.classwork.ui

import app.classwork.binding.AssessmentItemBinding
import app.classwork.binding.AssignmentItemBinding
import app.di.BackendRule
import app.di.Screens
import app.di.selectClass
import app.di.startRoomsSession
import app.model.AssessmentStatus
import app.model.SubmissionStatus
import androidx.databinding.DataBindingUtil
import com.branelor.app.home.ui.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D5 from the app's start: with a class selected, its Classwork tab lists the class's served assignment and assessment. */
@RunWith(RobolectricTestRunner::class)
class ClassworkListFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theClassworkTabListsTheClassClasswork() {
        val activity = startRoomsSession()
        Screens.shown<HomeFragment>(activity)
        activity.selectClass("u-student-1", "2041:c-math2")
        // the rooms menu picks the class's classwork tab; the main activity opens it
        (Screens.graph().classesViewModel.get() as app.rooms.classes.ClassesViewModel).selectTab(model.MessageType.CLASSWORK)
        val list = Screens.shown<ClassworkListFragment>(activity) { it.binding.rvAssignments.childCount >= 2 }.binding.rvAssignments

        val cards = (0 until list.childCount).map { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(list.getChildAt(it)) }
        assertEquals(2, cards.size)
        val assignment = cards.filterIsInstance<AssignmentItemBinding>().single()
        assertEquals("Place value worksheet", assignment.tvTitle.text.toString())
        assertEquals(SubmissionStatus.TURNED_IN, assignment.assignment.submission.status)
        val assessment = cards.filterIsInstance<AssessmentItemBinding>().single().assessment
        assertEquals("Addition quiz", assessment.title)
        assertEquals(AssessmentStatus.NONE, assessment.submissionStatus)
        assertEquals("3", assessment.questionCount)
    }
}
