package settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.branelor.ruralvista.R

/** What the user asks of the settings screen; each one leads to its own destination. */
sealed class SettingsAction(private val actionId: Int) {

    object OpenNotifications : SettingsAction(R.id.action_settingsFragment_to_notificationsFragment)
    object OpenPrivacyPolicy : SettingsAction(R.id.action_settingsFragment_to_privacyPolicyFragment)

    fun toDirections(): NavDirections = ActionOnlyNavDirections(actionId)
}
