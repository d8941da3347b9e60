package app.rooms

data class RoomsUser(
    val userId: String,
    val districtId: String,
    val clientId: String,
    val initials: String,
    val firstName: String,
    val lastName: String,
    val fullName: String,
    val email: String,
    val avatarUrl: String,
    val entityType: String,
    val updatedAt: String,
    val archivedAt: String,
    val timeZone: String,
    val notificationPreferences: List<Any>,
) {
    constructor() : this(
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        emptyList(),
    )

    val isGuardian get() = entityType == "guardian"

    /** The user's notification preferences (service, channel, enabled), as the log-in set-up hands them to the auth repository. */
    val services get() = notificationPreferences.filterIsInstance<app.feed.NotificationService>()

    /** The user's id and kind (guardian, student, staff), as the chat screens name them. */
    val id get() = userId
    val type get() = entityType

    /** The user's id as the thread's flags are checked against it. */
    val viewerId get() = userId
}
