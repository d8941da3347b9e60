package app.badges.subscription

data class GetUserBadgesData(
    val badges: Any?,
    val class_id: String?,
    val client_id: String,
    val total_badges: Int?,
    val user_id: String,
) {

    override fun toString(): String =
        "GetUserBadges(badges=$badges, class_id=$class_id, client_id=$client_id, total_badges=$total_badges, user_id=$user_id)"
}
