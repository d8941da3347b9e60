package cache

import app.notification.DeviceState
import app.notification.NotificationGroup

/**
 * The notification state kept in memory for the process: the registered device, the alert groups and whether the
 * first organization's push groups were already subscribed to.
 */
class NotificationStateCache {
    private var deviceState = DeviceState()
    private var notificationGroups: List<NotificationGroup> = emptyList()
    private var alreadyMigrated = false

    fun getDeviceState(): DeviceState = deviceState

    fun setDeviceState(deviceState: DeviceState) {
        this.deviceState = deviceState
    }

    fun getNotificationGroups(): List<NotificationGroup> = notificationGroups

    fun setNotificationGroups(groups: List<NotificationGroup>) {
        notificationGroups = groups
    }

    fun isAlreadyMigrated(): Boolean = alreadyMigrated

    fun setAlreadyMigrated(migrated: Boolean) {
        alreadyMigrated = migrated
    }
}
