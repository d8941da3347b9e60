/*
 * Mirrors every subscription list the repository emits into the view model's e-mail flags.
 */
package app.flow

import kotlinx.coroutines.flow.collectLatest
import com.branelor.media.settings.ui.NotificationsViewModel

internal class NotificationsCollector(private val notificationsModel: NotificationsViewModel) {
    suspend fun collect() {
        // collectLatest cancels any unfinished update once a newer list arrives.
        notificationsModel.authRepository.subscriptionFlow.collectLatest { subscriptions ->
            NotificationEmailFlagsUpdater(notificationsModel).update(subscriptions)
        }
    }
}
