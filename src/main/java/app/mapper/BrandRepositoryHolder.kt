package app.mapper

import app.notification.DeviceState
import app.notification.NotificationGroup
import com.branelor.media.settings.provider.repository.remote.retrofit.models.CreateDeviceResponse
import com.branelor.media.settings.provider.repository.remote.retrofit.models.NotificationGroupsResponse

/**
 * Maps the notification settings of the school API to their domain values: the device this install registered and
 * the alert groups of a parent organization. Built by the graph with its [id].
 */
class BrandRepositoryHolder(val id: Int) {

    /** The registered device, or null when the server sent none. */
    fun mapFromDto(response: CreateDeviceResponse): DeviceState? {
        val device = response.data ?: return null
        val deviceId = device.id ?: return null
        return DeviceState(
            deviceId = deviceId,
            receiveNotifications = device.notificationsEnabled ?: false,
            timestamp = System.currentTimeMillis(),
        )
    }

    /** The alert groups of the response; a group without an id is dropped. */
    fun mapFromDtos(response: NotificationGroupsResponse?): List<NotificationGroup>? =
        response?.groups?.mapNotNull { dto ->
            val groupId = dto.id ?: return@mapNotNull null
            NotificationGroup(groupId, dto.name.orEmpty(), false, dto.orgId ?: 0L)
        }

    /** An alert group as a row of the groups list, under its school, selected when the device is subscribed. */
    /** A language the app can be shown in, as the settings' language picker lists it */
    fun localeMapper(locale: locale.LocaleDiskDTO) = app.model.Language(locale.name, locale.code)

    fun map(group: NotificationGroup): app.feed.ListItem = app.feed.ListItem(group.name, group.id, group.orgId, group.isSubscribed)

    /** The time zones of a successful time-zones call, as the list shows them; none when the call failed. */
    fun toTimezones(state: app.core.ValueSource): List<ui.timezone.TimeZoneUI> =
        ((state as? app.core.SuccessUiState)?.data as? List<*>).orEmpty()
            .filterIsInstance<com.branelor.auth.provider.repository.models.TimeZoneItem>()
            .map { ui.timezone.TimeZoneUI(it.name.orEmpty(), it.utcOffset ?: 0, it.canonicalName ?: false) }
}
