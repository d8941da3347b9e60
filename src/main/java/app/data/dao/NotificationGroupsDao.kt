package app.data.dao

import androidx.room.Dao

/**
 * The Room DAO type [com.branelor.db.BlackHatDb] hands out for the NotificationGroupEntity table (the groups a device is subscribed to);
 * [NotificationGroupDao] is its generated implementation.
 */
@Dao
abstract class NotificationGroupsDao
