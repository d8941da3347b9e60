/*
 * Describes a device's notification settings, FCM token and whether it syncs with the server.
 */
package app.notifications.model

data class NotificationDeviceEntity(
    val id: Long,
    val deviceId: Long,
    val receiveNotifications: Boolean,
    val phoneUUID: String?,
    val sku: String?,
    val fcmToken: String,
    val syncWithServer: Boolean
)
