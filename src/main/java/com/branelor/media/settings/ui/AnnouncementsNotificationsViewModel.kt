/*
 * Holds the on/off state of the announcements email switch. It starts from the preference list
 * cached in AuthRepository. On each toggle, it takes the new value at once and sends it to the
 * server through UpdatePreferenceFlowLambda.
 */
package com.branelor.media.settings.ui

import androidx.lifecycle.viewModelScope
import app.auth.session.AuthRepository
import app.auth.session.UpdatePreferenceFlowLambda
import app.core.ValueSource
import app.flow.update
import app.ui.NavigationViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AnnouncementsNotificationsViewModel(
    val authRepository: AuthRepository
) : NavigationViewModel() {

    val mutableEmailEnabled = MutableStateFlow(false)
    /**
     * This is the same MutableStateFlow instance as mutableEmailEnabled, so a write through either
     * name is seen through both.
     */
    val emailEnabled = mutableEmailEnabled

    init {
        val services = authRepository.servicesFlow.value
        // True only if a cached entry matches both service and channel and is enabled; an empty
        // list leaves the switch off.
        mutableEmailEnabled.value = services.any {
            it.service == "rooms-announcements" && it.channel == "email" && it.enabled
        }
    }

    /** Turns the user's [channel] notifications of [service] on or off on the server; the switch goes back when that fails. */
    fun updatePreferences(service: String, channel: String, enabled: Boolean) {
        // Set before the request starts, so the switch shows the user's choice without waiting for
        // the server.
        mutableEmailEnabled.value = enabled
        viewModelScope.launch {
            UpdatePreferenceFlowLambda(authRepository, service, channel, enabled)(FlowCollector { update(it as ValueSource) })
        }
    }
}
