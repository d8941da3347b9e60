package app.data.dao

import androidx.room.Dao

/**
 * The Room DAO type [com.branelor.db.BlackHatDb] hands out for the filters and device tables (the stored filters and this device's notification record);
 * [DeviceDao] is its generated implementation.
 */
@Dao
abstract class FilterDao
