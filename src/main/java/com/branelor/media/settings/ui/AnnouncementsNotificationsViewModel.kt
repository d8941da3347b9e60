package com.branelor.media.settings.ui

import app.auth.session.AuthRepository
import app.ui.NavigationViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class AnnouncementsNotificationsViewModel(
    val authRepository: AuthRepository
) : NavigationViewModel() {

    val mutableEmailEnabled = MutableStateFlow(false)
    val emailEnabled = mutableEmailEnabled

    init {
        val services = authRepository.servicesFlow.value
        mutableEmailEnabled.value = services.any {
            it.service == "rooms-announcements" && it.channel == "email" && it.enabled
        }
    }
}
