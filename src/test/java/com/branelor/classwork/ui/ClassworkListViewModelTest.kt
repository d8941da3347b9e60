package com.branelor.classwork.ui

import app.classroom.RoomsSession
import app.model.AssessmentStatus
import app.model.AssessmentUI
import app.model.AssignmentUI
import app.model.SubmissionStatus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D5: the classwork tab lists the ward's assignments and assessments from the class stream of the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class ClassworkListViewModelTest {

    @get:Rule
    val session = RoomsSession("2041:c-math2", "Math 2")

    @Test
    fun theWardsClassworkIsListedWithoutTheAnnouncements() {
        val viewModel = session.viewModel(ClassworkListViewModel::class.java)
        viewModel.items.observeForever { }
        session.await { !viewModel.items.value.isNullOrEmpty() }

        val items = viewModel.items.value!!.toList()
        assertEquals(2, items.size)
        val assignment = items.filterIsInstance<AssignmentUI>().single()
        assertEquals("Place value worksheet", assignment.title)
        assertEquals(SubmissionStatus.TURNED_IN, assignment.submission.status)
        val assessment = items.filterIsInstance<AssessmentUI>().single()
        assertEquals("Addition quiz", assessment.title)
        assertEquals(AssessmentStatus.NONE, assessment.submissionStatus)
        assertEquals("3", assessment.questionCount)
    }
}
