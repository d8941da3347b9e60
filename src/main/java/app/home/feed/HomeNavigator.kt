package app.home.feed

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.branelor.ruralvista.R
import javax.inject.Inject

/** Where the home screen leads: the notifications screen, where the user picks the alert groups to follow. */
class HomeNavigator @Inject constructor() {

    fun openNotifications(fragment: Fragment) {
        fragment.findNavController().navigate(R.id.notificationsFragment)
    }
}
