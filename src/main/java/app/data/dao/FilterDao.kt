package app.data.dao

import androidx.room.Dao
import app.notifications.model.NotificationDeviceEntity

/**
 * The Room DAO type [com.branelor.db.BlackHatDb] hands out for the filters and device tables (the stored filters and this device's notification record);
 * [DeviceDao] is its generated implementation.
 */
@Dao
abstract class FilterDao {
    abstract suspend fun getDevice(): NotificationDeviceEntity?

    abstract suspend fun insert(device: NotificationDeviceEntity)

    abstract suspend fun insertDevice(device: NotificationDeviceEntity)

    abstract suspend fun updateDevice(device: NotificationDeviceEntity)
}
