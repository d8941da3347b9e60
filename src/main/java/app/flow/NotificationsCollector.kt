package app.flow

import app.coroutines.collectFlow
import com.branelor.media.settings.ui.NotificationsViewModel

internal class NotificationsCollector(private val notificationsModel: NotificationsViewModel) {
    suspend fun collect() {
        notificationsModel.authRepository.subscriptionFlow.collectFlow { subscriptions ->
            NotificationEmailFlagsUpdater(notificationsModel).update(subscriptions)
        }
    }
}
