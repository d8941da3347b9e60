/*
 * Shows the announcements email notification setting, with the layout bound to
 * AnnouncementsNotificationsViewModel. The toolbar arrow navigates up. Each change of the switch
 * is sent to the view model as the "rooms-announcements" service on the "email" channel.
 */
package com.branelor.media.settings.ui

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding4.AnnouncementsNotificationsBinding
import app.ui.NavigationViewModel
import com.branelor.ruralvista.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AnnouncementsNotificationsFragment :
    Hilt_AnnouncementsNotificationsFragment<AnnouncementsNotificationsBinding>() {
    private val viewModel by viewModels<AnnouncementsNotificationsViewModel>()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getLayoutResId(): Int = R.layout.announcements_notifications_fragment

    override fun bindListeners() {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // These strings must match the ones the view model's init looks for, or the switch would
        // start from a different preference than the one it writes.
        binding.notificationSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updatePreferences("rooms-announcements", "email", isChecked)
        }

    }

    override fun bindViewModel() {
        binding.apply {
            viewModel = this@AnnouncementsNotificationsFragment.viewModel
        }
    }

    override fun navigationViewModel(): NavigationViewModel {
        return viewModel
    }
}
