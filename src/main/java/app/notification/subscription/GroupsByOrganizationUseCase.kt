/*
 * Builds one list of notification groups ordered by organization. Groups are bucketed by orgId,
 * then appended school by school in SortComparator order.
 */
package app.notification.subscription

import androidx.recyclerview.widget.SchoolsOrGroupsUseCase
import app.init.AppInitializer
import app.init.BaseInitializer
import app.init.Success
import app.notification.NotificationGroup
import app.sort.SortComparator

class GroupsByOrganizationUseCase(
    private val getSchoolsUseCase: SchoolsOrGroupsUseCase,
    private val getNotificationGroupsUseCase: SchoolsOrGroupsUseCase
) {
    suspend fun getGroupsByOrganization(
    ): BaseInitializer {
        val schoolsResult = getSchoolsUseCase.load()
        val groupsResult = getNotificationGroupsUseCase.load()
        // Both loads run before either result is checked; a failure in either one returns
        // AppInitializer.
        if (schoolsResult !is Success || groupsResult !is Success ) return AppInitializer()

        val groupsByOrg = mutableMapOf<Long, MutableList<NotificationGroup>>()
        groupsResult.result.forEach { group ->
            groupsByOrg.getOrPut(group.orgId) { mutableListOf() }.add(group)
        }

        val returningGroups = mutableListOf<NotificationGroup>()
        // Groups whose orgId matches no loaded school id are left out.
        schoolsResult.result.sortedWith(SortComparator(DefaultComparisonParamList)).forEach { school ->
            groupsByOrg[school.id]?.let { returningGroups.addAll(it) }
        }

        // An empty result is reported as AppInitializer rather than as an empty Success.
        return if (returningGroups.isNotEmpty()) Success(returningGroups) else AppInitializer()
    }
}
