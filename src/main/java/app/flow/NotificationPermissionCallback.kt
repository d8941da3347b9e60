/*
 * Reacts to two kinds of activity result for the notification settings screen. With classId 0 the
 * result is the permission answer. With any other classId the result is ignored and the
 * notification manager is queried directly. In both cases, once notifications are allowed, the
 * group count text is rebuilt from the view model's current groups and subscriptions are
 * refreshed.
 */
package app.flow

import androidx.activity.result.ActivityResultCallback
import androidx.core.app.NotificationManagerCompat
import app.core.orZero
import app.binding4.NotificationsBinding
import app.ui.areNotificationChannelsEnabled
import com.branelor.media.settings.ui.NotificationsSettingsFragment
import com.branelor.ruralvista.R

/** Updates the group count once notifications are allowed; [classId] 0 handles a permission result, otherwise a settings screen result. */
class NotificationPermissionCallback(
    val fragment: NotificationsSettingsFragment,
    val classId: Int,
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (classId) {
            0 -> {
                // The result must be a Boolean; a refusal leaves the text and the subscriptions
                // untouched.
                if (result as Boolean) {
                    // The list size is passed twice, once to choose the plural form and once as
                    // the number shown.
                    val notificationGroups = fragment.viewModel.notificationGroups.value as List<*>?
                    val n = notificationGroups?.size.orZero()
                    (fragment.binding as NotificationsBinding).fourthText.setText(fragment.resources.getQuantityString(R.plurals.group_count, n, n))
                    fragment.refreshSubscriptions()
                }
            }
            else -> {
                // This check uses the state of the notification channels instead of the callback
                // value, so it also covers changes made outside the app.
                if (NotificationManagerCompat.from(fragment.requireActivity().applicationContext).areNotificationChannelsEnabled()) {
                    val notificationGroups = fragment.viewModel.notificationGroups.value as List<*>?
                    val n = notificationGroups?.size.orZero()
                    (fragment.binding as NotificationsBinding).fourthText.setText(fragment.resources.getQuantityString(R.plurals.group_count, n, n))
                    fragment.refreshSubscriptions()
                }
            }
        }
    }
}
