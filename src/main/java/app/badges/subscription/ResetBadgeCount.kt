package app.badges.subscription

data class ResetBadgeCount(
    val badge_type: String,
    val badges: Any?,
    val class_id: String,
    val client_id: String,
    val user_id: String,
)
