package mapper

import app.notification.DeviceState
import app.notification.NotificationGroup
import app.notifications.model.NotificationDeviceEntity
import app.notifications.model.NotificationGroupEntity

/** The notification device and alert groups between their domain values and the rows of the local tables. */
class RoomMapper {

    fun mapLocalToDomain(entity: NotificationDeviceEntity): DeviceState = DeviceState(
        deviceId = entity.deviceId,
        receiveNotifications = entity.receiveNotifications
    )

    fun mapDomainToLocal(deviceState: DeviceState): NotificationDeviceEntity = NotificationDeviceEntity(
        id = DEVICE_ROW_ID,
        deviceId = deviceState.deviceId,
        receiveNotifications = deviceState.receiveNotifications,
        phoneUUID = null,
        sku = null,
        fcmToken = "",
        syncWithServer = true
    )

    fun mapJsonToLocal(groups: List<NotificationGroup>): List<NotificationGroupEntity> = groups.map { group ->
        NotificationGroupEntity(id = group.id, name = group.name, isChecked = group.isSubscribed, orgId = group.orgId)
    }

    companion object {
        // The device table holds this install's one device
        private const val DEVICE_ROW_ID = 1L
    }
}
