package com.branelor.submit.assignment

import app.di.BackendRule
import app.di.Screens
import app.di.signInOnScreen
import app.submission.binding.SubmitAssignmentBinding
import com.branelor.classwork.ui.ClassworkListFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D6 from the app's start: a classwork card opens the submit screen, whose submission the backend keeps. */
@RunWith(RobolectricTestRunner::class)
class SubmitAssignmentFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun aTurnedInResponseReachesTheBackend() {
        val activity = signInOnScreen()
        val submit = activity.openSubmitScreen()
        val binding = submit.binding as SubmitAssignmentBinding
        assertEquals("Place value worksheet", binding.tvAssignmentTitle.text.toString())
        binding.commentField.setText("Fixed question 4, both sides done.")
        Screens.tap(binding.submitButton)

        // turned in, the screen goes back; the assignment's submission history now ends with the response
        Screens.shown<ClassworkListFragment>(activity)
        assertEquals("Fixed question 4, both sides done.", submit.lastTurnIn().content)
    }
}
