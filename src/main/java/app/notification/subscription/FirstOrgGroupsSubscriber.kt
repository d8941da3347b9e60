/*
 * Registers the device, then walks the groups ordered by organization and subscribes to them. The
 * first group decides, through migrateFirstOrgPushSubscription, whether a one-time migration still
 * has to run. If it does, that group is subscribed and the migration flags are saved; otherwise
 * only groups marked isSubscribed are subscribed again.
 */
package app.notification.subscription

import androidx.core.content.edit
import app.init.AppInitializer
import app.init.BaseInitializer
import app.init.Success
import app.livefeed.collector.NotificationGroupRepository
import app.livefeed.collector.NotificationGroupRepositoryImpl

class FirstOrgGroupsSubscriber(
    private val repository: NotificationGroupRepository,
    private val createNotificationDeviceUseCase: DeviceRegistrar,
    private val groupSubscriptionUseCase: GroupSubscriber,
    private val getNotificationGroupsByOrganizationsUseCase: GroupsByOrganizationUseCase
) {
    suspend fun subscribeToFirstOrgGroups(
    ): BaseInitializer {
        val deviceCreationResult = createNotificationDeviceUseCase.registerDevice()
        if (deviceCreationResult !is Success){
            return AppInitializer()
        }

        val groupsResult = getNotificationGroupsByOrganizationsUseCase.getGroupsByOrganization()
        // A registered device counts as success even when no groups could be loaded, including
        // when no group matched a school.
        if (groupsResult !is Success) return Success(Unit)

        groupsResult.result.forEachIndexed { index, group ->
            // only the first group triggers the migration check
            var migrationAlreadyDone = true
            if (index == 0) {
                migrationAlreadyDone = repository.migrateFirstOrgPushSubscription()
            }

            if (!migrationAlreadyDone) {
                //first time
                groupSubscriptionUseCase.subscribeToGroup(group.id, true)
                // Requires the concrete NotificationGroupRepositoryImpl; any other repository type
                // throws ClassCastException here.
                val localDataSource = (repository as NotificationGroupRepositoryImpl).localDataSource
                localDataSource.keyValueDataSource.preferences.edit {
                    putBoolean("subscribed_to_first_org_push_groups", true)
                }
                localDataSource.stateCache.setAlreadyMigrated(true)
                // Skips the isSubscribed check for this group only; later groups still go through
                // that check.
                return@forEachIndexed
            }

            if (group.isSubscribed) {
                groupSubscriptionUseCase.subscribeToGroup(group.id, true)
            }
        }

        return Success(Unit)
    }
}
