/*
 * Sets up the notification permission banner on the streams screen for users without an active
 * subscription, then handles announcement events while the fragment is at least started.
 */
package app.streams.ui

import android.Manifest
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.branelor.rooms.streams.ui.StreamsFragment
import app.ui.areNotificationChannelsEnabled

suspend fun StreamsFragment.observeStreamsPermissions() {
    val streamsViewModel = getViewModel()
    if (streamsViewModel.hasNoActiveSubscription()) {
        val binding = bindingOf()
        val manager = NotificationManagerCompat.from(requireActivity())
        // The permission prompt is hidden once notifications are allowed
        binding.permissionEmbedded.isVisible = !manager.areNotificationChannelsEnabled()
        // The small dialog variant is chosen only when the banner is shown, based on the
        // notification permission check.
        if (binding.permissionEmbedded.isVisible) binding.permissionEmbedded.smallDialog =
            streamsViewModel.appRepository.checkPermissionForContext(Manifest.permission.POST_NOTIFICATIONS)

        binding.permissionEmbedded.setOnAcceptClickListener {
            showPermissionDialog(
                requireActivity(),
                AppLocalization.translate("notifications_dialog_title_dynamic_translation"),
                AppLocalization.translate("notifications_dialog_desc_dynamic_translation")
            )
        }

        // Dismissing reruns click listener setup and removes the banner from the layout.
        binding.permissionEmbedded.setOnCancelClickListener {
            setupClickListeners()
            binding.permissionEmbedded.setGone()
        }
    }

    // The block is cancelled when the lifecycle drops below STARTED and runs again each time it
    // returns there.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        setupAnnouncementEventHandling()
    }
}
