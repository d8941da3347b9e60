package app.notification.subscription

import androidx.recyclerview.widget.j_2
import app.di.ActionHandler
import app.init.Success
import app.fetch.NotificationRepository
import app.notification.DeviceState
import app.notification.NotificationGroup
import result.Failure
import result.NotFoundStatus
import result.Outcome

class GroupSubscriber(
    private val repository: NotificationRepository,
    private val getNotificationGroupsUseCase: j_2,
    private val getNotificationDeviceUseCase: ActionHandler
) {
    suspend fun subscribeToGroup(
        groupId: Long,
        subscribed: Boolean
    ): SubscriptionResult {
        val device = getNotificationDeviceUseCase()
        if (device !is Success) return SubscriptionFailure(SubscriptionError.UNKNOWN)
        val deviceId = (device.result as DeviceState).deviceId
        val response = if (!subscribed) {
            repository.unsubscribeFromGroup(deviceId, groupId)
        } else {
            val allGroups = getNotificationGroupsUseCase.g()
            if (allGroups !is Success) return SubscriptionFailure(SubscriptionError.UNKNOWN)
            val currentGroup = (allGroups.result as List<*>).find { (it as NotificationGroup).id == groupId }
            if (currentGroup !is NotificationGroup) return SubscriptionFailure(SubscriptionError.UNKNOWN)
            currentGroup.let { group -> repository.subscribeToGroup(deviceId, group.name) }
        }
        return if (response is Outcome.Success) SubscriptionSuccess else
            if ((response as Outcome.Failure).reason is NotFoundStatus) SubscriptionFailure(SubscriptionError.NOT_FOUND)
            else SubscriptionFailure(SubscriptionError.UNKNOWN)
    }
}
