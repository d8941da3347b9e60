package app.badges.subscription

import app.badges.AssignmentBadge
import com.apollographql.apollo3.api.ApolloResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * The user's live badges (unread counts per class and feature) from the badges service: queried once, then kept
 * current over its socket; a class's count is reset by a mutation.
 */
interface BadgeRepository {

    val badges: StateFlow<List<AssignmentBadge>>

    /** The badge the socket changed last. */
    val lastBadge: StateFlow<AssignmentBadge?>

    suspend fun subscribeToSocket(scope: CoroutineScope)

    suspend fun sendMutation(classId: String, badgeType: String): ApolloResponse<ResetBadgeCountData>
}
