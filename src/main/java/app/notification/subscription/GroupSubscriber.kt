/*
 * Subscribes or unsubscribes the current notification device for one group and maps the repository
 * response onto a SubscriptionResult. Unsubscribing needs only the device id. Subscribing first
 * looks up the full NotificationGroup by id among all loaded groups.
 */
package app.notification.subscription

import androidx.recyclerview.widget.SchoolsOrGroupsUseCase
import app.di.ActionHandler
import app.init.Success
import app.notifications2.NotificationGroupsUseCase as NotificationGroupRepository
import app.notification.DeviceState
import util.isSuccess
import app.notification.NotificationGroup
import result.Failure
import result.NotFoundStatus

class GroupSubscriber(
    private val repository: NotificationGroupRepository,
    private val getNotificationGroupsUseCase: SchoolsOrGroupsUseCase,
    private val getNotificationDeviceUseCase: ActionHandler
) {
    suspend fun subscribeToGroup(
        groupId: Long,
        wantsSubscription: Boolean
    ): SubscriptionResult {
        val device = getNotificationDeviceUseCase()
        if (device !is Success) return SubscriptionFailure(SubscriptionError.UNKNOWN)
        val response = if (!wantsSubscription) {
            repository.unsubscribeFromGroup(groupId, (device.result as DeviceState).deviceId)
        } else {
            val allGroups = getNotificationGroupsUseCase.load()
            if (allGroups !is Success) return SubscriptionFailure(SubscriptionError.UNKNOWN)
            // Items that aren't NotificationGroup are skipped by the safe cast. If no group has
            // this id, the call fails as UNKNOWN without contacting the repository.
            val currentGroup = (allGroups.result as List<*>).find { (it as? NotificationGroup)?.id == groupId }
            if (currentGroup !is NotificationGroup) return SubscriptionFailure(SubscriptionError.UNKNOWN)
            currentGroup.let { group -> repository.subscribeToGroup((device.result as DeviceState).deviceId, group) }
        }
        // Only a NotFoundStatus failure maps to NOT_FOUND; every other failure becomes UNKNOWN.
        return if (response.isSuccess) SubscriptionSuccess else
            if ((response as Failure).failure is NotFoundStatus) SubscriptionFailure(SubscriptionError.NOT_FOUND)
            else SubscriptionFailure(SubscriptionError.UNKNOWN)
    }
}
