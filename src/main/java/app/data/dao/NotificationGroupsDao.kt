package app.data.dao

import androidx.room.Dao
import app.notifications.model.NotificationGroupEntity

/**
 * The Room DAO type [com.branelor.db.BlackHatDb] hands out for the NotificationGroupEntity table (the groups a device is subscribed to);
 * [NotificationGroupDao] is its generated implementation.
 */
@Dao
abstract class NotificationGroupsDao {
    abstract suspend fun getAll(): List<NotificationGroupEntity>

    abstract suspend fun getAllNotificationData(): List<NotificationGroupEntity>

    abstract suspend fun saveNotificationGroups(groups: List<NotificationGroupEntity>)

    abstract suspend fun saveNotificationData(groups: List<NotificationGroupEntity>)

    abstract suspend fun deleteNotificationData(groups: List<NotificationGroupEntity>)

    abstract suspend fun subscribe(groupId: Long)

    abstract suspend fun unSubscribe(groupId: Long)
}
