/*
 * Holds the school list behind one mutex and tracks the default school. A load serves the local
 * cache when it holds any school, and otherwise fetches from the remote and syncs rooms before
 * returning. The default school id lives in the preferences and is mirrored in a state flow.
 */
package app.livefeed.store

import app.livefeed.local.SchoolRoomSync
import util.isSuccess
import app.organization.data.LiveFeedRemoteSource
import app.organization.data.RemoteOrganizationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import result.Result
import result.Success
import app.school.model.School

class LiveFeedStore(
    remote: RemoteOrganizationRepository,
    val local: SchoolRoomSync,
) {
    /**
     * Only the LiveFeedRemoteSource side of the organization repository is kept.
     */
    private val remote: LiveFeedRemoteSource = remote
    /**
     * Serializes loadSchools, saveSchools and setFavourite, so a remote sync cannot interleave
     * with a manual save or a subscription change.
     */
    private val mutex = Mutex()

    /** The school the app opens on, kept in the schools' settings (0 until one is chosen). */
    val defaultSchoolId = MutableStateFlow(local.keyValueDataSource.preferences.getLong(DEFAULT_SCHOOL_ID, 0L))

    suspend fun setDefaultSchoolId(schoolId: Long) {
        local.keyValueDataSource.preferences.edit().putLong(DEFAULT_SCHOOL_ID, schoolId).apply()
        // The preference is written first, then the flow is updated, so collectors see the new id.
        defaultSchoolId.value = schoolId
    }

    suspend fun loadSchools(forOrganization: Long): Result<List<School>> {
        // The cache check, the fetch and the sync all run under the lock. Of two callers racing on
        // an empty cache, the second finds the first's schools and makes no remote call.
        mutex.withLock {
            // A non-empty cache returns at once, and forOrganization is then ignored.
            local.cache.getSchools().let { schools ->
                if (schools.isNotEmpty()) {
                    return Success(schools)
                }
            }
            remote.fetchSchools(forOrganization).let { result ->
                if (result.isSuccess) {
                    local.syncRooms((result as Success).value as List<School>)
                    // The result is re-read from the cache after syncing, not the raw remote list.
                    return Success(local.cache.getSchools())
                }
                // A failed remote result is returned unchanged and nothing is synced.
                return result
            }
        }
    }

    /** The school's branding (name, colours, logo), from the organization api. */
    suspend fun fetchSchoolBranding(organizationId: Long) = remote.fetchSchoolBranding(organizationId)

    suspend fun saveSchools(schools: List<School>) {
        mutex.withLock {
            local.syncRooms(schools)
        }
    }

    suspend fun setFavourite(schoolId: Long, isFavourite: Boolean) {
        mutex.withLock {
            local.updateRoomSubscription(schoolId, isFavourite)
        }
    }

    companion object {
        private const val DEFAULT_SCHOOL_ID = "default_school_id"
    }
}
