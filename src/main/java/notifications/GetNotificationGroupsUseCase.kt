package notifications

import app.notification.NotificationGroup
import kotlinx.coroutines.flow.Flow

/**
 * The district's alert groups, as the settings screen invokes them: `androidx.recyclerview.widget.SchoolsOrGroupsUseCase` (its
 * notification-groups kind) implements it; null when they could not be loaded.
 */
interface GetNotificationGroupsUseCase {
    fun notificationGroups(): Flow<List<NotificationGroup>?>
}

operator fun GetNotificationGroupsUseCase.invoke(): Flow<List<NotificationGroup>?> = notificationGroups()
