/*
 * Decides whether the notification permission banner is visible.
 */
package app.streams.ui

import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import app.ui.areNotificationChannelsEnabled
import com.branelor.rooms.streams.ui.StreamsFragment

internal suspend fun streamsPermissionCoroutine(
    fragment: StreamsFragment,
    enabled: Boolean
) {
    val embedded = StreamsFragment.bindingOf(fragment).permissionView
    // With notification channels enabled the banner hides, whatever enabled holds.
    if (NotificationManagerCompat.from(fragment.requireActivity()).areNotificationChannelsEnabled()
    ) {
        embedded.isVisible = false
        return
    }

    // Otherwise it shows only when the user has no active subscription and enabled is false.
    embedded.isVisible =
        fragment.viewModel.hasNoActiveSubscription() && !enabled
}
