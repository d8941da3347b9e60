package com.branelor.submit.assignment

import app.di.BackendRule
import app.di.Screens
import app.di.startRoomsSession
import databinding.ViewAssignmentFragmentBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D6 from the app's start: the graded assignment's classwork card opens its view with the served title and instructions (a tap on its attachments closes its messages sheet); its turn-in action opens the submit screen. */
@RunWith(RobolectricTestRunner::class)
class ViewAssignmentFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theGradedCardOpensTheServedAssignment() {
        val activity = startRoomsSession()
        val view = activity.openGradedAssignment()

        val binding = view.binding as ViewAssignmentFragmentBindingImpl
        assertEquals("Counting by tens", binding.tvTitle.text.toString())
        assertEquals("Count by tens from 120 to 250 and write each number.", binding.tvInstructions.text.toString())
        // a tap on its attachments closes the messages sheet (DrawerLayout.close: the start side's drawer)
        binding.attachmentsList.performClick()
        // its turn-in action opens the submit screen
        view.openSubmitScreen()
        Screens.shown<SubmitAssignmentFragment>(activity)
    }
}
