package com.branelor.submit.assignment

import app.di.BackendRule
import app.di.Screens
import app.di.selectClass
import app.di.startRoomsSession
import app.submit.assignment.ViewAssignmentAction
import com.branelor.app.home.ui.HomeFragment
import com.branelor.classwork.ui.ClassworkListFragment
import databinding.ViewAssignmentFragmentBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D6 from the app's start: the class's assignment shows its served title and instructions; its turn-in action opens the submit screen. */
@RunWith(RobolectricTestRunner::class)
class ViewAssignmentFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theAssignmentViewShowsTheServedAssignment() {
        val activity = startRoomsSession()
        Screens.shown<HomeFragment>(activity)
        activity.selectClass("u-student-1", "2041:c-math2")
        (Screens.graph().classesViewModel.get() as app.rooms.classes.ClassesViewModel).selectTab(model.MessageType.CLASSWORK)
        Screens.shown<ClassworkListFragment>(activity) { it.binding.rvAssignments.childCount >= 2 }
        // a graded assignment's card opens the view (AssignmentCardClickListener); asg-1 is turned in, so by its destination
        activity.navController.navigate(ViewAssignmentAction("asg-1"))

        val binding = Screens.shown<ViewAssignmentFragment>(activity) {
            (it.binding as ViewAssignmentFragmentBindingImpl).tvTitle.text.isNotEmpty()
        }.binding as ViewAssignmentFragmentBindingImpl
        assertEquals("Place value worksheet", binding.tvTitle.text.toString())
        assertEquals("Complete both sides. Show your work.", binding.tvInstructions.text.toString())
        // its turn-in action opens the submit screen
        Screens.shown<ViewAssignmentFragment>(activity).openSubmitScreen()
        Screens.shown<SubmitAssignmentFragment>(activity)
    }
}
