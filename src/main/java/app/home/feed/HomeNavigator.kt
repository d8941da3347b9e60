package app.home.feed

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.branelor.ruralvista.R
import javax.inject.Inject

/** Where the home screen leads: the notification settings, where the user picks the alert groups to follow (inside the settings graph, reached through its start). */
class HomeNavigator @Inject constructor() {

    fun openNotifications(fragment: Fragment) {
        fragment.findNavController().navigate(R.id.settings_nav_graph)
        fragment.findNavController().navigate(R.id.action_settingsFragment_to_notificationsFragment)
    }
}
