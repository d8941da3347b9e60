package com.branelor.rooms.assessments.zalvalia

import app.assessments.models.QuestionType
import app.classroom.RoomsSession
import assessment.ChoiceQuestionResultUI
import assessment.ResultType
import assessment.TextQuestionResultUI
import com.branelor.ruralvista.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D9: a graded assessment's results, question by question, from the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class GradedAssessmentViewModelTest {

    private var session: RoomsSession? = null

    @After
    fun tearDown() {
        session?.close()
    }

    @Test
    fun theGradedQuizShowsEachQuestionsResult() {
        val session = RoomsSession("2041:c-math2", "Math 2", "kim.nguyen@ruralvista.example", "Maple-2026").also { session = it }
        val viewModel = session.viewModel(GradedAssessmentViewModel::class.java)
        viewModel.questions.observeForever { }
        viewModel.load("asm-1")
        session.await { viewModel.questions.value != null }

        val questions = viewModel.questions.value!!
        assertEquals(listOf("q-1", "q-2", "q-3"), questions.map { it.questionId })
        val first = questions[0] as ChoiceQuestionResultUI
        assertEquals("1. What is 40 + 27?", first.title)
        assertEquals(ResultType.CORRECT, first.resultType)
        assertEquals(listOf("67"), first.selectedChoices.map { it.title })
        val second = questions[1] as ChoiceQuestionResultUI
        assertEquals(ResultType.INCORRECT, second.resultType)
        assertEquals(listOf("12", "20"), second.correctChoices.map { it.title })
        val third = questions[2] as TextQuestionResultUI
        assertEquals(QuestionType.OPEN_ENDED_TEXT, third.type)
        assertEquals(ResultType.PARTIAL_CREDIT, third.resultType)
        assertEquals("Ana Torres", third.reviewer.name)
        assertEquals("Say why the tens change too.", third.feedback)
        assertNull(viewModel.error.value)
    }

    @Test
    fun anAssessmentNotYetTurnedInIsAnError() {
        val session = RoomsSession("2041:c-math2", "Math 2").also { session = it }
        val viewModel = session.viewModel(GradedAssessmentViewModel::class.java)
        viewModel.error.observeForever { }
        viewModel.load("asm-1")
        session.await { viewModel.error.value != null }

        assertEquals(session.activity.getString(R.string.unable_to_load_content), viewModel.error.value!!.peekContent())
        assertNull(viewModel.questions.value)
    }
}
