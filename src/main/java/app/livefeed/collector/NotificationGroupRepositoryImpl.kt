/*
 * Keeps notification device state and notification groups in step across the DAOs, a preference
 * store and the in-memory NotificationStateCache. Device state is copied from the DAO into the
 * cache only while the cache has no positive device id. syncDevice and upsertDevice share one
 * mutex, so a refresh and an insert never interleave. Saved groups take their subscribed flag from
 * the checked flags already stored, and then go to both the DAO and the cache.
 */
package app.livefeed.collector

import app.data.dao.FilterDao
import app.data.dao.NotificationGroupsDao
import app.notification.DeviceState
import app.notification.NotificationGroup
import cache.NotificationStateCache
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mapper.RoomMapper
import app.preferences.PreferenceStore
import app.preferences.SharedPreferenceStore

class NotificationGroupRepositoryImpl @Inject constructor(
    private val blackHatDao: FilterDao,
    private val notificationGroupsDao: NotificationGroupsDao,
    private val roomMapper: RoomMapper,
    keyValueDataSource: SharedPreferenceStore,
    private val cache: NotificationStateCache
) : NotificationGroupRepository {
    private val keyValueDataSource: PreferenceStore = keyValueDataSource
    private val deviceSyncMutex = Mutex()

    /** The state kept on the device (the constructor's store and cache), where the first organisation's groups are marked subscribed */
    val localDataSource = NotificationLocalDataSource(keyValueDataSource, cache)

    override suspend fun refreshDeviceState() {
        // Any positive id means a device is already cached. An id of zero or below falls through
        // to the DAO, and if the DAO has no device the cache is left as it is.
        if (cache.getDeviceState().deviceId > 0) {
            return
        }
        val localDevice = blackHatDao.getDevice() ?: return
        cache.setDeviceState(roomMapper.mapLocalToDomain(localDevice))
    }

    /**
     * refreshDeviceState has no lock of its own and relies on this one.
     */
    override suspend fun syncDevice(): DeviceState = deviceSyncMutex.withLock {
        refreshDeviceState()

        cache.getDeviceState()
    }

    override suspend fun saveNotificationGroups(groups: List<NotificationGroup>) {
        val checkedGroups = notificationGroupsDao.getAll()

        // For example, incoming group 5 with isSubscribed false and a stored row 5 that is checked
        // is saved as subscribed. Groups with no stored row keep their incoming value.
        val savedGroups = groups.map { group ->
            checkedGroups.firstOrNull { it.id == group.id }?.isChecked?.let {
                group.copy(isSubscribed = it)
            } ?: group
        }
        notificationGroupsDao.saveNotificationGroups(roomMapper.mapJsonToLocal(savedGroups))

        cache.setNotificationGroups(savedGroups)
    }

    override suspend fun updateGroupsEnabled(groupId: Long, enabled: Boolean) {
        if (enabled) {
            notificationGroupsDao.subscribe(groupId)
        } else {
            notificationGroupsDao.unSubscribe(groupId)
        }
        // If no cached group has this id, the cache list stays the same even though the DAO call
        // still ran.
        cache.setNotificationGroups(cache.getNotificationGroups().map {
            if (it.id == groupId) {
                it.copy(isSubscribed = enabled)
            } else {
                it
            }
        })
    }

    override suspend fun upsertDevice(deviceState: DeviceState) {
        deviceSyncMutex.withLock {
            blackHatDao.insert(roomMapper.mapDomainToLocal(deviceState))

            cache.setDeviceState(deviceState)
        }
    }

    override suspend fun migrateFirstOrgPushSubscription(): Boolean {
        if (cache.isAlreadyMigrated()) {
            return true
        }

        // A missing or false preference caches false, so the next call reads the preference again.
        cache.setAlreadyMigrated(keyValueDataSource.getBoolean(SUBSCRIBED_TO_FIRST_ORG_PUSH_GROUPS, false))
        return cache.isAlreadyMigrated()
    }

    companion object {
        private const val SUBSCRIBED_TO_FIRST_ORG_PUSH_GROUPS =
            "subscribed_to_first_org_push_groups"
    }

}
