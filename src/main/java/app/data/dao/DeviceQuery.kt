package app.data.dao

import app.notifications.model.NotificationDeviceEntity

/**
 * Saves the device information.
 *
 * This function reads the stored device record from the database.
 * If a record exists, it is passed to [updateDevice] first; the given device is then always inserted.
 *
 * @param device The device entity containing device information to be saved.
 */
suspend fun DeviceDao.fetchDevice(
    device: NotificationDeviceEntity
) {
    val localDevice = getDevice()
    if(localDevice != null) {
        updateDevice(localDevice)
    }

    insertDevice(device)
}
