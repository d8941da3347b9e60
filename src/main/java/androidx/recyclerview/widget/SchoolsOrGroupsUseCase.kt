package androidx.recyclerview.widget

import app.fetch.NotificationRepository
import app.init.AppInitializer
import app.init.BaseInitializer
import app.init.Success
import app.livefeed.store.LiveFeedStore
import app.livefeed.store.LiveFeedSyncAction
import kotlinx.coroutines.flow.map
import app.school.model.School
import result.Outcome
import app.notification.NotificationGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import notifications.GetNotificationGroupsUseCase
import school.GetSchoolsUseCase

/**
 * App code, not RecyclerView's: two of the app's use cases that the shrinker merged into one class and moved into
 * this package; [kind] tells which one an instance is.
 * - [SCHOOLS]: the district's schools ([load]) from [LiveFeedStore] (stored ones first, else fetched for the parent
 *   organization), storing them ([saveSchools]) and marking one a favourite ([setFavourite]).
 * - [NOTIFICATION_GROUPS]: the parent organization's alert groups ([load]) from [NotificationRepository].
 * [load] answers [Success] with the list, or [AppInitializer] when it could not be loaded.
 */
class SchoolsOrGroupsUseCase private constructor(
    private val kind: Int,
    private val schools: LiveFeedStore?,
    private val groups: NotificationRepository?,
    private val parentOrganizationId: Long,
) : GetSchoolsUseCase, GetNotificationGroupsUseCase {

    constructor(schools: LiveFeedStore, parentOrganizationId: Long) :
        this(SCHOOLS, schools, null, parentOrganizationId)

    constructor(groups: NotificationRepository, parentOrganizationId: Long) :
        this(NOTIFICATION_GROUPS, null, groups, parentOrganizationId)

    suspend fun load(): BaseInitializer = when (kind) {
        SCHOOLS -> {
            val result = requireNotNull(schools).loadSchools(parentOrganizationId)
            if (result is result.Success) Success(result.value) else AppInitializer()
        }
        else -> {
            val result = requireNotNull(groups).getNotificationGroups(parentOrganizationId)
            if (result is Outcome.Success) Success(result.value) else AppInitializer()
        }
    }

    suspend fun saveSchools(schoolList: List<School>) {
        requireNotNull(schools).saveSchools(schoolList)
    }

    suspend fun setFavourite(schoolId: Long, isFavourite: Boolean) {
        requireNotNull(schools).setFavourite(schoolId, isFavourite)
    }

    override suspend fun fetchSchools(): Any = load()

    override suspend fun setSyncEnabled(schoolId: Long, enabled: Boolean) = setFavourite(schoolId, enabled)

    /** The schools kind's list (the store's, as it changes): null when it could not be loaded. */
    override fun schools(): Flow<List<School>?> = flow {
        LiveFeedSyncAction(requireNotNull(schools), parentOrganizationId)(this)
    }.map { ((it as? result.Success)?.value as? List<*>)?.filterIsInstance<School>() }

    /** The notification-groups kind's list, once loaded: null when it could not be loaded. */
    override fun notificationGroups(): Flow<List<NotificationGroup>?> = flow {
        emit(((load() as? Success)?.result as? List<*>)?.filterIsInstance<NotificationGroup>())
    }

    companion object {
        const val SCHOOLS = 0
        const val NOTIFICATION_GROUPS = 1
    }
}
