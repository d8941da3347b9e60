/*
 * Drives SubmitAssessmentViewModel for "asm-1" inside a RoomsSession: answers saved on exit come
 * back in a second instance, and a turn-in is refused while a required question is unanswered.
 * openQuiz gets a fresh view model per key from the same activity, loads the quiz and waits for
 * its three questions. pick clicks a choice through ChoiceClickListener, the path a question's
 * list item takes.
 */
package com.branelor.rooms.assessments.submitview

import androidx.lifecycle.ViewModelProvider
import app.classroom.RoomsSession
import app.question.ui.QuestionChoiceUI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import valtabex.ChoiceClickListener

/** D8: taking the addition quiz as the parent's child, saving and leaving, coming back, and turning it in. */
@RunWith(RobolectricTestRunner::class)
class SubmitAssessmentViewModelTest {

    /**
     * Kept in a field so tearDown closes the session even when an assertion fails; it stays null
     * if a test fails before creating it.
     */
    private var session: RoomsSession? = null

    @After
    fun tearDown() {
        session?.close()
    }

    private fun RoomsSession.openQuiz(key: String): SubmitAssessmentViewModel {
        // A distinct key makes the provider create a new instance rather than return the one
        // already held by the activity.
        val viewModel = ViewModelProvider(activity)[key, SubmitAssessmentViewModel::class.java]
        viewModel.load("asm-1")
        await { viewModel.answersState.value.size == 3 }
        return viewModel
    }

    /** Clicks a choice as the question's list item does. */
    private fun SubmitAssessmentViewModel.pick(questionId: String, choiceId: String) {
        val question = answersState.value.first { it.id == questionId } as QuestionChoiceUI
        ChoiceClickListener(this, question.choices.first { it.id == choiceId }, true).onClick(null)
    }

    @Test
    fun savedAnswersComeBackAndTheFirstUnansweredQuestionIsShown() {
        val session = RoomsSession("2041:c-math2", "Math 2").also { session = it }
        val first = session.openQuiz("first")
        assertNull(first.submitEvent.value)
        first.pick("q-1", "q-1-a")

        // Asking to exit only raises exitRequestEvent; the exit itself waits for
        // submitAssessment(false), which saves without turning in.
        first.onExitRequested()
        assertNotNull(first.exitRequestEvent.value)
        assertNull(first.exitEvent.value)
        first.submitAssessment(false)
        // Waits for either outcome, so a failed save shows up in the assertion below rather than
        // as a timeout.
        session.await { first.exitEvent.value != null || first.unableToSaveEvent.value != null }
        assertNotNull(first.exitEvent.value)
        assertEquals(first.answersState.value, first.savedAnswersState.value)
        assertNull(first.submittedEvent.value)

        val again = session.openQuiz("again")
        val q1 = again.answersState.value[0] as QuestionChoiceUI
        assertEquals(listOf("q-1-a"), q1.choices.filter { it.isSelected }.map { it.id })
        // Index 1 is the second question, the first unanswered one, since q-1 came back answered.
        assertEquals(1, again.submitEvent.value!!.peekContent())
    }

    @Test
    fun turningInWithARequiredQuestionUnansweredIsNotSaved() {
        val session = RoomsSession("2041:c-math2", "Math 2").also { session = it }
        val viewModel = session.openQuiz("quiz")
        viewModel.pick("q-1", "q-1-a")

        // q-2 is still unanswered, so this turn-in raises unableToSaveEvent and no submittedEvent.
        viewModel.submitAssessment(true)
        session.await { viewModel.unableToSaveEvent.value != null || viewModel.submittedEvent.value != null }
        assertNotNull(viewModel.unableToSaveEvent.value)
        assertNull(viewModel.submittedEvent.value)

        viewModel.pick("q-2", "q-2-a")
        viewModel.submitAssessment(true)
        session.await { viewModel.submittedEvent.value != null }
        assertNotNull(viewModel.submittedEvent.value)
        // A successful turn-in also raises exitEvent.
        assertNotNull(viewModel.exitEvent.value)
    }
}
