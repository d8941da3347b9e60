/*
 * Supplies a deferred action chosen by caseId. Case 0 discards the view model's changes, then
 * navigates up and returns Unit, and every other case returns the WorkManager instance for the
 * fragment's context.
 */
package app.submit.assignment

import androidx.work.WorkManager
import com.branelor.submit.assignment.SubmitAssignmentFragment

class SubmitAssignmentDismissAction(val fragment: SubmitAssignmentFragment, val caseId: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                fragment.viewModel.discardChanges()
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
                Unit
            }
            else -> {
                WorkManager.getInstance(fragment.requireContext())
            }
        }
    }
}
