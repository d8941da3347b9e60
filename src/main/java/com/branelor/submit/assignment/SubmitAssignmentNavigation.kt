package com.branelor.submit.assignment

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.submit.assignment.ViewSubmissionHistoryAction

/**
 * Carries out a screen's navigation events with [fragment]'s navigation: [handle] follows directions the screen's
 * current destination has an action for; [helperFor] makes the screen's own navigation steps for an event's value.
 */
class NavigationViewModelHelper<T>(
    private val fragment: Fragment,
    private val helper: (Fragment, Any?) -> T,
) {
    fun handle(directions: NavDirections) {
        val navController = fragment.findNavController()
        if (navController.currentDestination?.getAction(directions.actionId) != null) {
            navController.navigate(directions)
        }
    }

    fun helperFor(value: Any?): T = helper(fragment, value)
}

/** The submit screen's navigation steps, for the value of the event that asks for them. */
class SubmitAssignmentNavigationViewModelHelper(private val fragment: Fragment, private val value: Any?) {

    private val viewModel get() = (fragment as SubmitAssignmentFragment).viewModel

    /** Opens the history of the assignment's submission. */
    fun showViewSubmissionScreen() {
        val assignment = viewModel.assignmentUI.value
        NavigationViewModelHelper(fragment, ::SubmitAssignmentNavigationViewModelHelper)
            .handle(ViewSubmissionHistoryAction(assignment.submission, assignment.dueDate))
    }

    /** Back to the assignment once its submission is turned in. */
    fun showTurnInScreen() {
        fragment.findNavController().navigateUp()
    }

    /** Back to the class ([value] is its id) the assignment belongs to. */
    fun showCourseScreen() {
        fragment.findNavController().navigateUp()
    }
}
