package com.branelor.rooms.assessments.submitview

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ListView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.assessments.api.AssessmentApi
import app.classwork.binding.AssessmentItemBinding
import app.di.BackendRule
import app.di.Screens
import app.di.pick
import app.di.signInOnScreen
import app.model.AssessmentStatus
import com.branelor.app.main.activity.MainActivity
import com.branelor.classwork.ui.ClassworkListFragment
import com.branelor.ruralvista.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import valtabex.LongAnswerViewHolder
import valtabex.MultiChoiceViewHolder
import valtabex.ShortAnswerViewHolder
import valtabex.SingleChoiceViewHolder

/** D8 from the app's start: the ungraded quiz's classwork card opens its questions (the second, with five choices, in a dropdown; the third's answer typed); answered and turned in, the backend holds the answers; leaving with an unsaved answer asks first, and its save keeps the answer without turning the quiz in. */
@RunWith(RobolectricTestRunner::class)
class SubmitAssessmentFragmentTest {

    @get:Rule
    val server = BackendRule()

    private fun View.listView(): ListView? =
        this as? ListView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).listView() } }

    /** Clicks the choice titled [title] of the question at [position]: in its list, or, past four choices, in its spinner's opened dropdown. */
    private fun RecyclerView.pick(position: Int, title: String) {
        val holder = getChildViewHolder(Screens.row(this, position))
        val (list, spinner) = (holder as? SingleChoiceViewHolder)?.binding?.run { choicesList to choiceSpinner }
            ?: (holder as MultiChoiceViewHolder).binding.run { choicesList to choiceSpinner }
        val choices: ViewGroup = if (list.visibility == View.VISIBLE) list else {
            Screens.tap(spinner)
            Screens.await { WindowManagerGlobal.getInstance().windowViews.any { it.listView() != null } }
            WindowManagerGlobal.getInstance().windowViews.firstNotNullOf { it.listView() }
        }
        Screens.await { choices.childCount > 0 }
        Screens.tap((0 until choices.childCount).map { choices.getChildAt(it) as android.widget.CompoundButton }
            .single { it.text.toString() == title })
    }

    /** The addition quiz opened by the student signed in on the screen (a guardian's card hides its start) from the class's classwork card, its three questions shown. */
    private fun openQuiz(): Pair<MainActivity, SubmitAssessmentFragment> {
        val activity = signInOnScreen("leo.lopez@students.ruralvista.example", "Acorn-2026")
        activity.pick(null, "Math 2", "Classwork", wards = 0)
        val list = Screens.shown<ClassworkListFragment>(activity) { (it.binding.rvAssignments.adapter?.itemCount ?: 0) >= 2 }.binding.rvAssignments
        val at = Screens.rows(list) { DataBindingUtil.getBinding<ViewDataBinding>(it) is AssessmentItemBinding }
            .withIndex().single { it.value }.index
        val card = DataBindingUtil.getBinding<AssessmentItemBinding>(Screens.row(list, at))!!
        assertEquals(AssessmentStatus.NONE, card.assessment.submissionStatus)
        Screens.tap(card.startButton)

        return activity to Screens.shown<SubmitAssessmentFragment>(activity) { (it.binding.recyclerView.adapter?.itemCount ?: 0) >= 3 }
    }

    /** [openQuiz] with its first question answered. */
    private fun openQuizAnsweringTheFirst() = openQuiz().also { (_, screen) ->
        screen.binding.recyclerView.pick(0, "67")
        Screens.await { screen.viewModel.answersState.value.count { SubmitAssessmentViewModel.hasAnyAnswer(it) } == 1 }
    }

    /** Back, and the save-and-exit dialog's save. */
    private fun MainActivity.backAndSave() {
        onBackPressedDispatcher.onBackPressed()
        Screens.tap(Screens.shown<SaveAndExitDialog>(this) { it.view != null }.requireView().findViewById(R.id.b_save))
    }

    private fun stored() = runBlocking {
        (Screens.graph().retrofitSecondary.get() as Retrofit).create(AssessmentApi::class.java).getStudentSubmission("asm-1").body()!!
    }

    @Test
    fun theAnswersOfTheTurnedInQuizReachTheBackend() {
        val (activity, screen) = openQuiz()
        assertEquals("Addition quiz", screen.binding.toolbar.title.toString())
        val questions = screen.binding.recyclerView
        questions.pick(0, "67")
        questions.pick(1, "12")
        (questions.getChildViewHolder(Screens.row(questions, 2)) as LongAnswerViewHolder).binding.answerInput.setText("199 and 1 more make 200.")
        Screens.await { screen.viewModel.answersState.value.count { SubmitAssessmentViewModel.hasAnyAnswer(it) } == 3 }

        // the toolbar's submit opens the submit dialog; its submit turns the answers in and the screen goes back
        screen.binding.toolbar.menu.performIdentifierAction(R.id.submit_button, 0)
        val dialog = Screens.shown<SubmitAssessmentDialog>(activity) { it.view != null }
        assertEquals(3 to 3, dialog.answered to dialog.total)
        Screens.tap(dialog.requireView().findViewById(R.id.b_submit))
        Screens.shown<ClassworkListFragment>(activity)

        val stored = stored()
        assertEquals("SUBMISSION_STATUS_SUBMITTED", stored.submission?.status)
        assertEquals(mapOf("q-1" to listOf("q-1-a"), "q-2" to listOf("q-2-a"), "q-3" to listOf("199 and 1 more make 200.")),
            stored.answers!!.associate { it.questionId to it.choiceIds.orEmpty().ifEmpty { listOfNotNull(it.answerText) } })
    }

    @Test
    fun backWithAnUnsavedAnswerAsksAndSavesItWithoutTurningTheQuizIn() {
        val activity = openQuizAnsweringTheFirst().first
        activity.backAndSave()
        Screens.shown<ClassworkListFragment>(activity)

        val stored = stored()
        assertNotEquals("SUBMISSION_STATUS_SUBMITTED", stored.submission?.status)
        assertEquals(mapOf("q-1" to listOf("q-1-a")), stored.answers!!.associate { it.questionId to it.choiceIds })
    }

    @Test
    fun anAnswerTheBackendCannotSaveAsksToStayOrLeaveWithoutIt() {
        val (activity, screen) = openQuizAnsweringTheFirst()
        server.backend.stop()

        // saving fails: resume stays on the quiz with its answer
        activity.backAndSave()
        Screens.tap(Screens.shown<UnableToSaveDialog>(activity) { it.view != null }.requireView().findViewById(R.id.b_resume))
        Screens.await { screen.parentFragmentManager.fragments.none { it is UnableToSaveDialog } }
        assertEquals(1, screen.viewModel.answersState.value.count { SubmitAssessmentViewModel.hasAnyAnswer(it) })
        assertTrue(screen.isResumed)

        // exit leaves the quiz without it
        activity.backAndSave()
        Screens.tap(Screens.shown<UnableToSaveDialog>(activity) { it.view != null }.requireView().findViewById(R.id.b_exit))
        Screens.shown<ClassworkListFragment>(activity)
    }
}

/** D8: a short answer typed (the quiz's third question served as a numbers one, none required) is saved and turned in by the student. */
@RunWith(RobolectricTestRunner::class)
class SubmitAssessmentShortAnswerTest {

    @get:Rule
    val server = BackendRule { seed ->
        val questions = seed.getAsJsonArray("assessments")[0].asJsonObject.getAsJsonArray("questions").map { it.asJsonObject }
        questions.forEach { it.addProperty("requiredAnswer", false) }
        questions[2].addProperty("questionType", "OPEN_ENDED_NUMBERS")
    }

    @Test
    fun aTypedShortAnswerIsSavedAndTurnedIn() {
        // opened as the quizzes above are, by the student (a guardian's card hides its start)
        val activity = signInOnScreen("leo.lopez@students.ruralvista.example", "Acorn-2026")
        activity.pick(null, "Math 2", "Classwork", wards = 0)
        val list = Screens.shown<ClassworkListFragment>(activity) { (it.binding.rvAssignments.adapter?.itemCount ?: 0) >= 2 }.binding.rvAssignments
        val at = Screens.rows(list) { DataBindingUtil.getBinding<ViewDataBinding>(it) is AssessmentItemBinding }
            .withIndex().single { it.value }.index
        Screens.tap(DataBindingUtil.getBinding<AssessmentItemBinding>(Screens.row(list, at))!!.startButton)
        val screen = Screens.shown<SubmitAssessmentFragment>(activity) { (it.binding.recyclerView.adapter?.itemCount ?: 0) >= 3 }
        val questions = screen.binding.recyclerView
        (questions.getChildViewHolder(Screens.row(questions, 2)) as ShortAnswerViewHolder).binding.answerInput.setText("200")
        Screens.await { screen.viewModel.answersState.value.count { SubmitAssessmentViewModel.hasAnyAnswer(it) } == 1 }

        screen.binding.toolbar.menu.performIdentifierAction(R.id.submit_button, 0)
        Screens.tap(Screens.shown<SubmitAssessmentDialog>(activity) { it.view != null }.requireView().findViewById(R.id.b_submit))
        Screens.shown<ClassworkListFragment>(activity)

        val stored = runBlocking {
            (Screens.graph().retrofitSecondary.get() as Retrofit).create(AssessmentApi::class.java).getStudentSubmission("asm-1").body()!!
        }
        assertEquals("SUBMISSION_STATUS_SUBMITTED", stored.submission?.status)
        assertEquals(mapOf("q-3" to "200"), stored.answers!!.associate { it.questionId to it.answerText })
    }
}
