/*
 * Extension on the announcements notifications view model that reacts to a result source. A
 * success pushes the returned preference into the auth repository as a service entry. An error
 * recomputes the email toggle from the repository's current services.
 */
package app.flow

import app.core.ErrorUiState
import app.core.SuccessUiState
import app.core.ValueSource
import app.core.orFalse
import app.feed.NotificationService
import com.branelor.auth.provider.repository.models.NotificationPreferenceResponseDTO
import com.branelor.media.settings.ui.AnnouncementsNotificationsViewModel

internal suspend fun AnnouncementsNotificationsViewModel.update(
    value: ValueSource,
) {
    if (value is SuccessUiState) {
        // Null fields fall back to an empty string or false, so a null value still sends an entry.
        val dto = value.value as NotificationPreferenceResponseDTO?
        authRepository.updateService(
            NotificationService(
                service = dto?.service.orEmpty(),
                channel = dto?.channel.orEmpty(),
                enabled = dto?.enabled.orFalse()
            )
        )
    }

    if (value is ErrorUiState) {
        // The toggle reverts to the repository's state: true only if an enabled
        // rooms-announcements email entry exists.
        mutableEmailEnabled.value = authRepository.servicesFlow.value
            .any { it.service == "rooms-announcements" && it.channel == "email" && it.enabled }
    }
}
