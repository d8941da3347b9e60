package app.subscriptions2

import com.branelor.auth.provider.repository.models.FlaggedMessagesRolesDTO

/** The client's mobile settings (api/v1/clients/{clientId}/mobile_settings). */
data class MobileSettingsDetails(
    val roomsEnabled: Boolean,
    val mediaEnabled: Boolean,
    val flaggedMessages: Boolean,
    val flaggedMessagesRole: FlaggedMessagesRolesDTO?,
    val chatMaxParticipants: Int,
    val enabledBehavior: Boolean,
)
