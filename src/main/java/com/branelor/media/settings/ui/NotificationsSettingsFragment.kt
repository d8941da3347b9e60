/*
 * Runs the main notification settings screen on top of NotificationsViewModel. bindListeners binds
 * the view model and shows the missing-notifications card when the system reports notification
 * channels disabled. It also sets click handlers for the permission request, the groups picker and
 * the time-zone list. Events from the view model's channel go to handleAction while the view
 * exists. refreshSubscriptions repeats the card check.
 */
package com.branelor.media.settings.ui

import android.Manifest
import app.flow.NotificationSettingsLauncher
import app.flow.NotificationPermissionCallback
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding4.NotificationsBinding
import app.ui.NavigationViewModel
import app.ui.areNotificationChannelsEnabled
import app.android.PermissionChecker
import com.branelor.ruralvista.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.receiveAsFlow
import app.ui.handleAction
import app.flow.NotificationsToTimezoneListAction
import app.flow.GroupSelectionDialogCoroutine

@AndroidEntryPoint
class NotificationsSettingsFragment : Hilt_NotificationsSettingsFragment<NotificationsBinding>() {

    val viewModel by viewModels<NotificationsViewModel>()
    @Inject
    lateinit var notificationPreferences: PermissionChecker

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is created; registering later, for example inside a click handler,
     * throws.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), NotificationPermissionCallback(this, 0)::onActivityResult
    )

    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), NotificationPermissionCallback(this, 1)::onActivityResult
    )

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getLayoutResId(): Int = R.layout.notifications_settings_fragment

    override fun bindListeners() {

        binding.apply {
            this.viewModel = this@NotificationsSettingsFragment.viewModel
        }

        viewModel.schoolsState.observe(viewLifecycleOwner) {
        }

        // Computed only here and in refreshSubscriptions, so the card does not update by itself
        // while the screen stays open.
        binding.cvMissingNotifications.visibility =
            if (NotificationManagerCompat.from(requireActivity()).areNotificationChannelsEnabled())
                View.GONE
            else View.VISIBLE
        // the missing-notifications card asks for the permission (or, before Android 13, opens the app's settings)
        binding.cvMissingNotifications.setOnClickListener { NotificationSettingsLauncher(this, Manifest.permission.POST_NOTIFICATIONS, DEFAULT_INDEX)() }

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        viewModel.subscriptionGroups.observe(viewLifecycleOwner) {
        }

        binding.firstCard.setOnClickListener {
        }

        binding.secondCard.setOnClickListener {
        }

        // the alert groups card opens the groups picker
        binding.fourthCard.setOnClickListener { lifecycleScope.launch { GroupSelectionDialogCoroutine(this@NotificationsSettingsFragment).collect() } }

        // the time zone card opens the time-zone list on the user's time zone
        binding.fifthCard.setOnClickListener {
            // Passes the view model's current timeZone value, which starts as an empty string.
            findNavController().navigate(NotificationsToTimezoneListAction(viewModel.timeZone.value))
        }

        // observeSchools runs in the fragment's scope, but observeSettings runs in the view's
        // scope, so event handling is cancelled together with the view.
        lifecycleScope.launch { observeSchools() }
        viewLifecycleOwner.lifecycleScope.launch { observeSettings() }
    }

    override fun bindViewModel() {
        binding.apply {
            this.viewModel = this@NotificationsSettingsFragment.viewModel
        }
    }

    override fun getNavigationViewModel(): NavigationViewModel {
        return viewModel
    }

    fun refreshSubscriptions() {
        // lifecycleScope dispatches on the main thread, so the view is touched there whichever
        // thread calls this. requireActivity throws if the fragment has been detached by the time
        // the coroutine runs.
        lifecycleScope.launch {
            binding.cvMissingNotifications.visibility =
                if (NotificationManagerCompat.from(requireActivity()).areNotificationChannelsEnabled())
                    View.GONE
                else View.VISIBLE
        }
    }

    private suspend fun observeSchools() {
    }

    private suspend fun observeSettings() {
        // receiveAsFlow consumes the channel, so each event reaches exactly one collector and is
        // never replayed to a later one.
        viewModel.events.receiveAsFlow().collect { handleAction(this, it) }
    }
}
