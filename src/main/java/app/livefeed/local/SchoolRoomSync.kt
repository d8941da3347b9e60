/*
 * Keeps a database table and an in-memory cache of schools in step, writing the database first and
 * then the cache. syncRooms stores fetched schools and keeps their saved checked flags, while
 * updateRoomSubscription changes one school's flag in both stores.
 */
package app.livefeed.local

import app.data.dao.SchoolDao
import app.data.keyvalue.KeyValueDataSource
import app.data.mapper.SchoolRoomDataMapper
import app.notifications.model.SchoolEntity
import app.school.cache.SchoolsCache
import app.school.model.School

class SchoolRoomSync(
    val organizationDao: SchoolDao,
    val roomDataMapper: SchoolRoomDataMapper,
    val cache: SchoolsCache,
    val keyValueDataSource: KeyValueDataSource,
) {

    suspend fun syncRooms(rooms: List<School>) {
        val localRooms = organizationDao.getRawSchools()
        // Merging before the insert keeps each stored checked flag from being overwritten by the
        // fetched isFavourite; schools with no local row keep their fetched value.
        val mergedRooms = rooms.mergeLocal(localRooms)
        organizationDao.insertEntity(roomDataMapper.mapRooms(mergedRooms))
        cache.setSchools(mergedRooms)
    }

    suspend fun updateRoomSubscription(
        roomId: Long,
        newSubscribed: Boolean,
    ) {
        if (newSubscribed) {
            organizationDao.setChecked(roomId)
        } else {
            organizationDao.unsetChecked(roomId)
        }
        // Only the cached school whose id equals roomId changes; if none matches, the cache is set
        // again unchanged.
        cache.setSchools(
            cache.getSchools().map { room ->
                room.takeIf { it.id == roomId }?.copy(isFavourite = newSubscribed) ?: room
            }
        )
    }

    // Carries over the checked state already stored locally for each matching school.
    private fun List<School>.mergeLocal(localRooms: List<SchoolEntity>): List<School> {
        return map { room ->
            val localRoom = localRooms.firstOrNull { it.id == room.id }
            // With duplicate local ids, firstOrNull makes the first row win.
            localRoom?.let { room.copy(isFavourite = it.checked) } ?: run { room }
        }
    }
}
