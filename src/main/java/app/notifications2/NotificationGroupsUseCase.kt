package app.notifications2

import app.fetch.NotificationRepository
import app.livefeed.collector.NotificationGroupRepository

/** The school alert groups (graph index 65): the groups stored on the device and the server's groups api. */
class NotificationGroupsUseCase(
    val localRepository: NotificationGroupRepository,
    val remoteRepository: NotificationRepository
)
