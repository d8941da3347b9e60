package app.data.dao

import app.notifications.model.NotificationGroupEntity

/**
 * Replaces the stored notification groups with the provided ones.
 *
 * This function retrieves the stored notification groups, removes those whose id is not present
 * in the provided results, and then saves the provided results.
 *
 * @param results The list of notification group data to be saved.
 */
suspend fun NotificationGroupDao.fetchNewGroups(
    results: List<NotificationGroupEntity>
) {
    val allList = getAllNotificationData()

    val newData = allList.filter { newData ->
        // Keep stored entries whose id does not occur in results
        results.none { it.id ==  newData.id }
    }

    deleteNotificationData(newData)
    saveNotificationData(results)
}
