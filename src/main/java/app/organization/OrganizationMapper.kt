package app.organization

import com.branelor.auth.provider.z.migration.repository.remote.retrofit.models.SubscriptionFlagDTO

/** Maps organization subscription DTOs to their domain values. */
class OrganizationMapper {

    /** The subscription's flags by name, each flag's enabled state (a flag without a name is dropped). */
    fun toSettingsMap(settings: List<SubscriptionFlagDTO>): Map<String, Boolean> =
        settings.mapNotNull { flag -> flag.name?.let { it to (flag.isEnabled ?: false) } }.toMap()
}
