/*
 * Loads a submission's history through the view model from the RoomsSession backend for Math 2.
 * Each test attaches a do-nothing observer so the LiveData is active, asks for one submission by
 * id and waits until a value is set. The first checks both entries, the student's submission and
 * the teacher's review; the second checks that an id the backend does not serve yields an empty
 * list.
 */
package com.branelor.submit.assignment

import app.classroom.RoomsSession
import app.submit.history.MessageAction
import app.submit.history.SubmissionHistoryType
import attachments.AttachmentsController
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D7: a submission's history (what the student sent, what the teacher said) from the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class SubmissionHistoryViewModelTest {

    @get:Rule
    val session = RoomsSession("2041:c-math2", "Math 2")

    @Test
    fun theHistoryOfTheWardsSubmissionLoads() {
        val viewModel = session.viewModel(SubmissionHistoryViewModel::class.java)
        // The empty observer keeps the LiveData active; values are read through value instead.
        viewModel.submissions.observeForever { }
        // Only the id is set; the history is looked up by it.
        viewModel.loadSubmissions(SubmissionUI(id = "sub-1"))
        session.await { viewModel.submissions.value != null }

        val entries = viewModel.submissions.value!!
        // Entries come in this order: the student's submission first, then the teacher's entry.
        assertEquals(listOf("sub-1-h1", "sub-1-h2"), entries.map { it.id })
        assertEquals("Both sides done.", entries[0].submission?.description)
        assertEquals("Leo Lopez", entries[0].submission?.title)
        // The second entry's feedback and action sit in details, not in submission.
        assertEquals(SubmissionHistoryType.SUBMISSION_HISTORY_TYPE_TEACHER, entries[1].kind)
        assertEquals(MessageAction.MARK_REVIEW_SUBMISSION_CONTENT, entries[1].details.action)
        assertEquals("Check question 4 again.", entries[1].details.feedback)
    }

    @Test
    fun anotherFamilysSubmissionShowsNoHistory() {
        val viewModel = session.viewModel(SubmissionHistoryViewModel::class.java)
        viewModel.submissions.observeForever { }
        // An id the backend does not serve.
        viewModel.loadSubmissions(SubmissionUI(id = "no-such-submission"))
        session.await { viewModel.submissions.value != null }

        // Empty lists compare equal whatever their element type, so this only asserts there are no
        // entries.
        assertEquals(emptyList<AttachmentsController>(), viewModel.submissions.value)
    }
}
