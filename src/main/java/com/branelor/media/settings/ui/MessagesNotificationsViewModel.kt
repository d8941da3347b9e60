package com.branelor.media.settings.ui

import app.auth.session.AuthRepository
import app.ui.NavigationViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class MessagesNotificationsViewModel(
    private val authRepository: AuthRepository
) : NavigationViewModel() {

    val chatEnabled = MutableStateFlow(false)

    init {
        val services = authRepository.servicesFlow.value
        chatEnabled.value = services.any {
            it.service == "rooms-chat" && it.channel == "email" && it.enabled
        }
    }
}
