package app.notifications2

import app.fetch.NotificationRepository
import app.livefeed.collector.NotificationGroupRepository
import app.notification.NotificationGroup
import result.DataResult
import result.Failure
import result.Outcome
import result.Success

/** The school alert groups (graph index 65): the groups stored on the device and the server's groups api. */
class NotificationGroupsUseCase(
    val localRepository: NotificationGroupRepository,
    val remoteRepository: NotificationRepository
) {

    /** Unsubscribes the device [deviceId] from the group [groupId] on the server, then in the stored groups. */
    suspend fun unsubscribeFromGroup(groupId: Long, deviceId: Long): DataResult =
        stored(remoteRepository.unsubscribeFromGroup(deviceId, groupId), groupId, false)

    /** Subscribes the device [deviceId] to [group] on the server (by the group's name), then in the stored groups. */
    suspend fun subscribeToGroup(deviceId: Long, group: NotificationGroup): DataResult =
        stored(remoteRepository.subscribeToGroup(deviceId, group.name), group.id, true)

    private suspend fun stored(response: Outcome<Unit, Any?>, groupId: Long, subscribed: Boolean): DataResult {
        if (response is Outcome.Failure) {
            return Failure(response.reason)
        }
        localRepository.updateGroupsEnabled(groupId, subscribed)
        return Success(Unit)
    }
}
