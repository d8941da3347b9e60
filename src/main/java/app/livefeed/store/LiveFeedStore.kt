package app.livefeed.store

import app.livefeed.local.SchoolRoomSync
import util.isSuccess
import app.organization.data.LiveFeedRemoteSource
import app.organization.data.RemoteOrganizationRepository
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import result.Result
import result.Success
import app.school.model.School

class LiveFeedStore(
    remote: RemoteOrganizationRepository,
    val local: SchoolRoomSync,
) {
    private val remote: LiveFeedRemoteSource = remote
    private val mutex = Mutex()

    suspend fun loadLiveFeed(forOrganization: Long): Result<List<School>> {
        mutex.withLock {
            local.cache.getSchools().let { schools ->
                if (schools.isNotEmpty()) {
                    return Success(schools)
                }
            }
            remote.fetchSchools(forOrganization).let { result ->
                if (result.isSuccess) {
                    local.syncRooms((result as Success).value as List<School>)
                    return Success(local.cache.getSchools())
                }
                return result
            }
        }
    }

    /** The school's branding (name, colours, logo), from the organization api. */
    suspend fun fetchSchoolBranding(organizationId: Long) = remote.fetchSchoolBranding(organizationId)

    suspend fun saveLiveFeed(schools: List<School>) {
        mutex.withLock {
            local.syncRooms(schools)
        }
    }

    suspend fun refreshLiveFeed(organizationId: Long, isPinned: Boolean) {
        mutex.withLock {
            local.updateRoomSubscription(organizationId, isPinned)
        }
    }
}
