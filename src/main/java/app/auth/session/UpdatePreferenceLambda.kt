/*
 * Sends a notification-preference change for one service and channel.
 */
package app.auth.session

import com.branelor.auth.provider.repository.models.NotificationPreference
import com.branelor.auth.provider.repository.models.NotificationPreferenceBody

class UpdatePreferenceLambda(
    private val repository: AuthRepository,
    private val service: String,
    private val channel: String,
    private val enabled: Boolean,
) {

    /**
     * The three values are wrapped as one NotificationPreference inside a
     * NotificationPreferenceBody, and the raw API response is returned.
     */
    suspend operator fun invoke() =
        repository.api.updateNotificationPreferences(
            NotificationPreferenceBody(NotificationPreference(service, channel, enabled)),
        )
}
