/*
 * Shows the chat-message email notification setting, with the layout bound to
 * MessagesNotificationsViewModel. The toolbar arrow navigates up. Each switch change is passed to
 * the view model as the "rooms-chat" service on the "email" channel.
 */
package com.branelor.media.settings.ui

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding4.MessagesNotificationsBinding
import app.ui.NavigationViewModel
import com.branelor.ruralvista.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MessagesNotificationsFragment :
    Hilt_MessagesNotificationsFragment<MessagesNotificationsBinding>() {
    private val viewModel by viewModels<MessagesNotificationsViewModel>()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getLayoutResId(): Int =
        R.layout.messages_notifications_fragment

    override fun bindListeners() {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // These strings must match the ones the view model's init and error branch look for, so
        // the switch reads back the same preference it writes.
        binding.notificationSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updatePreferences("rooms-chat", "email", isChecked)
        }
    }

    override fun bindViewModel() {
        binding.apply {
            viewModel = this@MessagesNotificationsFragment.viewModel
        }
    }

    override fun getNavigationViewModel(): NavigationViewModel {
        return viewModel
    }
}
