/*
 * Carries out a navigation event on the fragment's NavController. NavigateToAction navigates only
 * when the current destination knows the action, RequestGroupsAction goes up one level, and
 * ScreenEvent is left to its screen.
 */
package app.ui

import app.core.isPositive
import app.core.orZero
import app.loader.DrawableLoader
import androidx.navigation.fragment.findNavController
import com.branelor.core.ui.BaseFragmentVM
import timber.log.Timber

suspend fun handleAction(vm: BaseFragmentVM<*>, event: ClassesContinuation) {
    when (event) {
        is NavigateToAction -> {
            val action = vm.findNavController().currentDestination?.getAction(event.directions.actionId)?.destinationId
            // A missing current destination or an unknown action id gives null, which orZero turns
            // into 0, so navigation is skipped and the action id is logged instead.
            if (action.orZero().isPositive()) {
                vm.findNavController().navigate(event.directions, DrawableLoader.get())
            } else {
                val args = arrayOf<Any?>()
                val wrappedArgs = arrayOf<Any?>(args)
                Timber.d("Action: ${event.directions.actionId} not found", *wrappedArgs)
            }
        }
        is RequestGroupsAction -> {
            vm.findNavController().navigateUp()
        }
        // its screen carries it out
        is ScreenEvent -> Unit
    }
}
