/*
 * Checks the submit-assignment view model against the session's backend, with assignment asg-1
 * selected and loaded before anything is submitted. One case submits a message and reads it back
 * through a second view model as the last entry of that submission's history. The other case
 * submits an empty response and expects a refusal.
 */
package com.branelor.submit.assignment

import app.classroom.RoomsSession
import app.submit.assignment.submitAssignment
import com.branelor.ruralvista.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D6: the ward's assignment is shown, and a submission with a message reaches the replacement backend and its history. */
@RunWith(RobolectricTestRunner::class)
class SubmitAssignmentViewModelTest {

    @get:Rule
    val session = RoomsSession("2041:c-math2", "Math 2")

    @Test
    fun theAssignmentShowsAndASubmittedMessageReachesTheHistory() {
        val viewModel = session.viewModel(SubmitAssignmentViewModel::class.java)
        viewModel.selectAssignment("asg-1")
        // selectAssignment loads asynchronously, so the test polls until assignmentUI carries the
        // requested id, since reading it earlier could see the initial value.
        session.await { viewModel.assignmentUI.value.id == "asg-1" }

        val assignment = viewModel.assignmentUI.value
        assertEquals("Place value worksheet", assignment.title)
        assertEquals("Ana Torres", assignment.teacher.fullName)
        assertEquals("sub-1", assignment.submission.id)

        // An observer is attached before submitting so that this LiveData stays active while the
        // await polls its value.
        viewModel.isSubmitted.observeForever { }
        viewModel.response.value = "Fixed question 4, both sides done."
        // submitAssignment suspends, and runBlocking holds the test until it returns; the await
        // below covers a result posted later.
        runBlocking { viewModel.submitAssignment() }
        session.await { viewModel.isSubmitted.value == true }

        val history = session.viewModel(SubmissionHistoryViewModel::class.java)
        history.submissions.observeForever { }
        history.loadSubmissions(assignment.submission)
        session.await { history.submissions.value != null }
        // The submission just made is expected as the newest, last entry of the loaded history.
        val sent = history.submissions.value!!.last()
        assertEquals("Fixed question 4, both sides done.", sent.submission?.description)
        assertEquals("Leo Lopez", sent.submission?.title)
    }

    @Test
    fun anEmptySubmissionIsRefusedAndShowsTheSubmitError() {
        val viewModel = session.viewModel(SubmitAssignmentViewModel::class.java)
        viewModel.selectAssignment("asg-1")
        session.await { viewModel.assignmentUI.value.id == "asg-1" }

        viewModel.errorMessage.observeForever { }
        viewModel.isSubmitted.observeForever { }
        viewModel.response.value = ""
        runBlocking { viewModel.submitAssignment() }
        session.await { viewModel.errorMessage.value != null }

        assertEquals(R.string.submit_assignment_error, viewModel.errorMessage.value)
        // The expected value is null, not false: a refused submission leaves isSubmitted unset.
        assertEquals(null, viewModel.isSubmitted.value)
    }
}
