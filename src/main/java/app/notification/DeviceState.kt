package app.notification

/**
 * The notification device this install registered with the server: its server id (0 until registered), whether it
 * receives notifications, and when it was last synced.
 */
data class DeviceState(
    val deviceId: Long = 0,
    val receiveNotifications: Boolean = false,
    val timestamp: Long = 0,
) {
    /** Whether the device receives notifications (the settings screen's switch). */
    val enabled: Boolean get() = receiveNotifications
}
