package app.badges.subscription

import com.apollographql.apollo3.api.Mutation

data class ResetBadgeCountData(
    val resetBadgeCount: ResetBadgeCount?
) : Mutation.Data {

    override fun toString(): String = "Data(resetBadgeCount=$resetBadgeCount)"
}
