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
        val list = Screens.shown<ClassworkListFragment>(activity) { it.binding.rvAssignments.childCount >= 2 }.binding.rvAssignments
        val card = (0 until list.childCount).map { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) }
            .filterIsInstance<AssessmentItemBinding>().single()
        assertEquals(AssessmentStatus.GRADED, card.assessment.submissionStatus)
        Screens.tap(card.startButton)

        val screen = Screens.shown<GradedAssessmentFragment>(activity) { it.binding.progress.childCount >= 3 }
        assertEquals("Addition quiz", screen.binding.toolbar.title.toString())
        val rows = (0 until 3).map { DataBindingUtil.getBinding<ViewDataBinding>(screen.binding.progress.getChildAt(it)) }
        assertEquals(listOf("1. What is 40 + 27?", "2. Which are even?"), rows.filterIsInstance<AnswerResultBinding>().map { it.detailText.text.toString() })
        val written = rows.filterIsInstance<TextQuestionResultListItemBinding>().single()
        assertEquals("199 is one less than 200.", written.answerText.text.toString())
        assertEquals("Say why the tens change too.", written.feedbackText.text.toString())
    }
}
