/*
 * Refreshes subscriptions once and, on success, publishes whether the media subscription is
 * enabled to the view model.
 */
package app.flow

import app.init.Success
import fcm.mediaSubscription
import subscriptions.refreshSubscriptions
import com.branelor.media.settings.ui.NotificationsViewModel

internal class NotificationsPublisher(private val notificationsModel: NotificationsViewModel) {
    suspend fun publish() {
        val result = notificationsModel.getSubscriptionsUseCase.refreshSubscriptions()
        // Any non-Success result leaves the previously published value untouched.
        if (result is Success) {
            notificationsModel.mutableResult.value = result.result.mediaSubscription.isEnabled
        }
    }
}
