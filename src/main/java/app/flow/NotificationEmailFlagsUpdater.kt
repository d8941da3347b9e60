package app.flow

import app.feed.NotificationService
import com.branelor.media.settings.ui.NotificationsViewModel

/**
 * Updates the e-mail flags of the rooms chat and rooms announcements services from the given subscriptions.
 */
internal class NotificationEmailFlagsUpdater(private val notificationsModel: NotificationsViewModel) {
    fun update(subscriptions: List<NotificationService>) {
        notificationsModel.mutableChatEmailEnabled.value = subscriptions.any { it.service == "rooms-chat" && it.channel == "email" && it.enabled }
        notificationsModel.mutableAnnouncementsEmailEnabled.value = subscriptions.any { it.service == "rooms-announcements" && it.channel == "email" && it.enabled }
    }
}
