/*
 * Updates view-model state for the new screen on every destination change. Top-level destinations
 * clear the selection, and all others mark the screen as not top level. Every destination except
 * the rooms menu and terms of use then recomputes the rooms view flag. Last, the login screen
 * hides the badge and reports LOGIN_SCREEN, while any other screen clears wasNavigating and
 * reports OTHER_SCREEN.
 */
package app.main.flow

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.branelor.app.main.activity.MainActivity
import com.branelor.app.main.activity.MainActivityAction as GetSubscriptionsUseCase
import com.branelor.ruralvista.R

class NavDestinationChangedListener(private val activity: MainActivity) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        args: Bundle?
    ) {
        if (activity.allTopLevelIds.contains(destination.id)) {
            activity.viewModel.clearSelection()
        } else {
            activity.viewModel.isTopLevelDestination.value = false
        }

        when (destination.id) {
            // These two destinations keep whatever rooms view flag was set before.
            R.id.rooms_menu_fragment, R.id.termsOfUseFragment -> {
            }

            else -> activity.viewModel.setRoomsView(
                activity.contentDestinationIds.contains(destination.id) || (destination.run {
                    // True only when the destination's grandparent graph is the materials graph
                    // and materials are shown in rooms; a missing parent yields a null id, which
                    // does not match.
                    parent?.run { parent }?.id == R.id.materials_nav_graph
                            && activity.viewModel.materialsInRooms.value
                })
            )
        }

        when (destination.id) {
            R.id.loginFragment -> {
                activity.binding.velvoRioBadgeView.isVisible = false
                activity.viewModel.onAction(GetSubscriptionsUseCase.LOGIN_SCREEN)
            }

            else -> {
                activity.wasNavigating = false
                activity.viewModel.onAction(GetSubscriptionsUseCase.OTHER_SCREEN)
            }
        }
    }
}
