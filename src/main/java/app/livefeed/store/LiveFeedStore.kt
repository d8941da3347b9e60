package app.livefeed.store

import app.livefeed.local.SchoolRoomSync
import app.network.result.isSuccess
import app.organization.data.LiveFeedRemoteSource
import app.organization.data.RemoteOrganizationRepository
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import result.Result
import result.Success

class LiveFeedStore(
    remote: RemoteOrganizationRepository,
    val local: SchoolRoomSync,
) {
    private val remote: LiveFeedRemoteSource = remote
    private val mutex = Mutex()

    suspend fun loadLiveFeed(forOrganization: Long): Result<List<Menu>> {
        mutex.withLock {
            local.cache.menu.value.let { schools ->
                if (schools.isNotEmpty()) {
                    return Success(schools)
                }
            }
            remote.fetchSchools(forOrganization).let { result ->
                if (result.isSuccess) {
                    local.syncRooms((result as Success<List<Menu>>).data)
                    return Success(local.cache.menu.value)
                }
                return result
            }
        }
    }

    suspend fun saveLiveFeed(schools: List<Menu>) {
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
