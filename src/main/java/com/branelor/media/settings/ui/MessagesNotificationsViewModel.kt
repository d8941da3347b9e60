/*
 * Holds the on/off state of the chat email switch, seeded from the preference list cached in
 * AuthRepository. A toggle sets the state at once and then collects the server update from
 * UpdatePreferenceFlowLambda. A success writes the returned preference into the repository's
 * cache, and an error resets the switch from that cache.
 */
package com.branelor.media.settings.ui

import androidx.lifecycle.viewModelScope
import app.auth.session.AuthRepository
import app.auth.session.UpdatePreferenceFlowLambda
import app.core.ErrorUiState
import app.core.SuccessUiState
import app.feed.NotificationService
import app.ui.NavigationViewModel
import com.branelor.auth.provider.repository.models.NotificationPreferenceResponseDTO
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MessagesNotificationsViewModel(
    private val authRepository: AuthRepository
) : NavigationViewModel() {

    val chatEnabled = MutableStateFlow(false)

    init {
        val services = authRepository.servicesFlow.value
        // On only if a cached entry is the "rooms-chat" email one and is enabled; an empty list
        // leaves it off.
        chatEnabled.value = services.any {
            it.service == "rooms-chat" && it.channel == "email" && it.enabled
        }
    }

    /**
     * Turns the user's [channel] notifications of [service] on or off on the server: the saved preference is kept as
     * the user's, and the switch goes back to the user's one when the server refuses.
     */
    fun updatePreferences(service: String, channel: String, enabled: Boolean) {
        chatEnabled.value = enabled
        viewModelScope.launch {
            UpdatePreferenceFlowLambda(authRepository, service, channel, enabled)(FlowCollector { value ->
                if (value is SuccessUiState) {
                    // A null payload still updates the cache, as a preference with empty service
                    // and channel and enabled false.
                    val dto = value.data as NotificationPreferenceResponseDTO?
                    authRepository.updateService(NotificationService(dto?.service.orEmpty(), dto?.channel.orEmpty(), dto?.enabled == true))
                }
                if (value is ErrorUiState) {
                    // Reads the cache as it is now, so the switch returns to the last value the
                    // server confirmed rather than the value before this toggle.
                    chatEnabled.value = authRepository.servicesFlow.value
                        .any { it.service == "rooms-chat" && it.channel == "email" && it.enabled }
                }
            })
        }
    }
}
