/*
 * Routes one untyped event to the activity reaction chosen by the index fixed at construction.
 * Each branch casts the payload to the type its index expects, so a mismatched payload throws
 * ClassCastException. Indices 0 to 5 toggle the splash views, show a snackbar, open the schools
 * sheet, react to a session result, switch the rooms view and set the badge count. Any other index
 * configures popUpTo on a NavOptionsBuilder. The handler reads and writes state held on the
 * activity and its view model, such as wasNavigating and the session state.
 */
package app.main.flow

import android.Manifest
import android.os.Build
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptionsBuilder
import com.branelor.app.main.activity.MainActivity
import com.branelor.app.main.menu.schools.di.SchoolsMenuBottomSheetDialog
import app.rooms.classes.ClassesViewModel
import app.school.model.School
import app.ui.showSnackbarResource
import app.core.ValueSource
import app.core.ErrorUiState
import app.core.SuccessUiState
import app.core.orFalse
import app.badges.AssignmentBadge as CountedItems
import com.branelor.ruralvista.R
import kotlinx.coroutines.launch

/**
 * Implements Function1 so an instance can be passed wherever an (Any) -> Unit callback is
 * expected; the caller must pair the index with the payload type its branch casts to.
 */
class ActivityEventHandler(
    private val activity: MainActivity,
    private val index: Int
) : Function1<Any, Unit> {
    override operator fun invoke(eventObject: Any) {
        when (index) {
            0 -> {
                val eventContent = eventObject as Boolean
                if (eventContent) {
                    // The posted block runs later on the view's message queue and sets the logo
                    // visible once more, after the immediate assignment below.
                    activity.binding.logoAndText.post {
                        activity.binding.logoAndText.isVisible = true
                    }
                    activity.binding.logoAndText.isVisible = true
                    activity.binding.splashBackground.isVisible = true
                } else {
                    activity.binding.logoAndText.isVisible = false
                    activity.binding.splashBackground.isVisible = false
                }
            }

            1 -> activity.binding.root.showSnackbarResource(
                eventObject as Int,
                true
            )

            // The payload must be an array of School; the sheet uses its class's simple name as
            // the fragment tag.
            2 -> (eventObject as Array<School>).run {
                SchoolsMenuBottomSheetDialog().also {
                    it.show(
                        activity.supportFragmentManager,
                        SchoolsMenuBottomSheetDialog::class.simpleName
                    )
                }
            }

            3 -> {
                val result = eventObject as ValueSource
                // the state is handed on once: a later activity (a push opened, the screen turned) finds it ended
                val ended = ErrorUiState(false, errorCode = 0)
                // Only a success, or an error with code -1, acts here; any other ValueSource or
                // error code leaves navigation and the session state untouched.
                when (result) {
                    is SuccessUiState -> {
                        activity.navController.navigate(resId = R.id.termsOfUseFragment)
                        activity.viewModel.authRepository.sessionState.value = ended
                    }
                    is ErrorUiState -> if (result.errorCode == -1) {
                        activity.navController.navigateUp()
                        activity.viewModel.authRepository.sessionState.value = ended
                    }
                }
            }

            4 -> {
                val areVisible = eventObject as Boolean
                activity.viewModel.clearSelection()
                activity.viewModel.setRoomsView(areVisible)
                if (areVisible) {
                    // Three cases. A true login result with a user token goes to the start
                    // destination. A true result without a token also logs out. A result that is
                    // false, null or not a Boolean marks the activity as navigating, requests
                    // notifications and syncs with the empty classes state.
                    if ((activity.viewModel.loginResult.value.value.value as? Boolean).orFalse()
                        && activity.viewModel.hasUserToken()
                    ) {
                        activity.navigateToStartDestination()
                    } else if ((activity.viewModel.loginResult.value.value.value as? Boolean).orFalse()
                        && !activity.viewModel.hasUserToken()
                    ) {
                        activity.navigateToStartDestination()
                        activity.viewModel.logout()
                    } else if (!(activity.viewModel.loginResult.value.value.value as? Boolean).orFalse()) {
                        activity.wasNavigating = true
                        // POST_NOTIFICATIONS is a runtime permission only from API 33; the request
                        // is skipped if the launcher is null.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            activity.activityResultLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)
                        }
                        activity.viewModel.syncRepo(ClassesViewModel.EMPTY_STATE)
                    }
                } else {
                    activity.wasNavigating = false
                    // Hiding the rooms view clears the navigating flag and reruns the startup step
                    // in the activity's lifecycle scope, which is cancelled when the activity is
                    // destroyed.
                    activity.lifecycleScope.launch(block = ActivityStartupCoroutine(activity))
                }
            }

            5 -> {
                val badge = (eventObject as CountedItems).count
                activity.binding.velvoRioBadgeView.setBadgeCount(badge)
            }

            else -> (eventObject as NavOptionsBuilder).run {
                // Index 6 pops up to and including the current destination, and the !! throws if
                // there is none. Any other index, negative ones included, pops the whole graph and
                // empties the back stack.
                when (index) {
                    6 -> popUpTo(activity.navController.currentDestination!!.id) { inclusive = true }
                    else -> popUpTo(activity.navController.graph.id) { inclusive = true }
                }
            }
        }
    }
}
