package app.badges.subscription

import com.apollographql.apollo3.api.Query

data class UserBadgesData(
    val getUserBadges: GetUserBadgesData?
) : Query.Data {

    override fun toString(): String = "Data(getUserBadges=$getUserBadges)"
}
