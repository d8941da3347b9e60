/*
 * Checks that loading "asm-1", which this session's user has not turned in, sets
 * GradedAssessmentViewModel's error to the unable_to_load_content string and leaves questions
 * null. The session sits in a field so tearDown can close it.
 */
package com.branelor.rooms.assessments.zalvalia

import app.classroom.RoomsSession
import com.branelor.ruralvista.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D9's rule: an assessment not yet turned in has no results to show (the results screen's test is GradedAssessmentFragmentTest). */
@RunWith(RobolectricTestRunner::class)
class GradedAssessmentViewModelTest {

    private var session: RoomsSession? = null

    @After
    fun tearDown() {
        session?.close()
    }

    @Test
    fun anAssessmentNotYetTurnedInIsAnError() {
        val session = RoomsSession("2041:c-math2", "Math 2").also { session = it }
        val viewModel = session.viewModel(GradedAssessmentViewModel::class.java)
        // An active observer makes error compute its value if it is a derived LiveData, so the
        // wait below can see it.
        viewModel.error.observeForever { }
        viewModel.load("asm-1")
        session.await { viewModel.error.value != null }

        assertEquals(session.activity.getString(R.string.unable_to_load_content), viewModel.error.value!!.peekContent())
        assertNull(viewModel.questions.value)
    }
}
