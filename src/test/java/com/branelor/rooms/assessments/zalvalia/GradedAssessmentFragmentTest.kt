package com.branelor.rooms.assessments.zalvalia

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.classwork.binding.AssessmentItemBinding
import app.di.BackendRule
import app.di.Screens
import app.di.pick
import app.di.signInOnScreen
import app.model.AssessmentStatus
import com.branelor.classwork.ui.ClassworkListFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zalvalia.binding.AnswerResultBinding
import zalvalia.binding.TextQuestionResultListItemBinding

/** D9 from the app's start: a graded assessment's card in the Classwork tab opens its served results, question by question. */
@RunWith(RobolectricTestRunner::class)
class GradedAssessmentFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theGradedQuizCardOpensEachQuestionsResult() {
        // the student's own card (a guardian's hides its button)
        val activity = signInOnScreen("bao.nguyen@students.ruralvista.example", "Willow-2026")
        activity.pick(null, "Math 2", "Classwork", wards = 0)
        val list = Screens.shown<ClassworkListFragment>(activity) { (it.binding.rvAssignments.adapter?.itemCount ?: 0) >= 2 }.binding.rvAssignments
        val at = Screens.rows(list) { DataBindingUtil.getBinding<ViewDataBinding>(it) is AssessmentItemBinding }
            .withIndex().single { it.value }.index
        val card = DataBindingUtil.getBinding<AssessmentItemBinding>(Screens.row(list, at))!!
        assertEquals(AssessmentStatus.GRADED, card.assessment.submissionStatus)
        Screens.tap(card.startButton)

        val screen = Screens.shown<GradedAssessmentFragment>(activity) { (it.binding.progress.adapter?.itemCount ?: 0) >= 3 }
        assertEquals("Addition quiz", screen.binding.toolbar.title.toString())
        // each of the first three results as read while its row is in view: a choice question's detail, the written question's answer and feedback
        val rows = (0 until 3).map {
            when (val row = DataBindingUtil.getBinding<ViewDataBinding>(Screens.row(screen.binding.progress, it))) {
                is AnswerResultBinding -> row.detailText.text.toString()
                is TextQuestionResultListItemBinding -> row.answerText.text.toString() to row.feedbackText.text.toString()
                else -> row
            }
        }
        assertEquals(listOf("1. What is 40 + 27?", "2. Which are even?"), rows.filterIsInstance<String>())
        val written = rows.filterIsInstance<Pair<*, *>>().single()
        assertEquals("199 is one less than 200.", written.first)
        assertEquals("Say why the tens change too.", written.second)
    }
}
