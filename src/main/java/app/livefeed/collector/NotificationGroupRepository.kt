package app.livefeed.collector

import app.notification.DeviceState
import app.notification.NotificationGroup

/**
 * The device's notification state kept on the device: the registered notification device and the school alert
 * groups it is subscribed to.
 */
interface NotificationGroupRepository {

    /** Loads the stored device into the in-memory state when that has none yet. */
    suspend fun refreshDeviceState()

    /** The current device state, loaded from storage first if needed. */
    suspend fun syncDevice(): DeviceState

    /** Stores [groups], keeping the subscription the user chose for the groups already stored. */
    suspend fun saveNotificationGroups(groups: List<NotificationGroup>)

    /** Subscribes the stored group [groupId] to notifications, or unsubscribes it. */
    suspend fun updateGroupsEnabled(groupId: Long, enabled: Boolean)

    /** Stores [deviceState] as the device's state. */
    suspend fun upsertDevice(deviceState: DeviceState)

    /** Whether the first organization's push groups were already subscribed to once (a one-time migration). */
    suspend fun migrateFirstOrgPushSubscription(): Boolean
}
