package app.badges.subscription

import app.badges.AssignmentBadge
import app.badges.BadgeType
import app.core.orZero
import badges.remote.BadgeMapTypeToken
import com.branelor.badges.remote.models.BadgeDTO
import com.branelor.badges.remote.models.SubscriptionBadges
import com.branelor.badges.remote.models.SubscriptionHeaderDTO
import com.branelor.badges.remote.models.SubscriptionPayload
import com.google.gson.Gson
import java.util.UUID

/**
 * Reads the badges service's answers (the user's badges map, a subscription's update) into [AssignmentBadge]s and
 * writes the subscription's start message.
 */
class BadgeMapper {

    /** The onUpdateUserBadges subscription's start message (AppSync: the query and variables as "data"). */
    fun buildSubscriptionRequest(
        clientId: String,
        userId: String,
        userToken: String?,
        host: String,
        nonce: UUID,
    ): String {
        val query = "subscription onUpdateUserBadges(\$userId: String!, \$clientId: String!) {\n" +
            "  onUpdateUserBadges(user_id: \$userId, client_id: \$clientId) {\n" +
            "    badges\n    class_id\n    badge_type\n    __typename\n  }\n}\n"
        val data = mapOf("query" to query, "variables" to mapOf("clientId" to clientId, "userId" to userId))
        val message = mapOf(
            "id" to nonce.toString(),
            "type" to "start",
            "payload" to mapOf(
                "data" to Gson().toJson(data),
                "extensions" to mapOf("authorization" to SubscriptionHeaderDTO(host, userToken ?: "")),
            )
        )
        return Gson().toJson(message)
    }

    /** One update of the subscription ({"data": {"onUpdateUserBadges": {...}}}) as the badge it changed. */
    fun parseSubscriptionBadge(subscriptionMessage: String): AssignmentBadge? {
        val update = Gson().fromJson(subscriptionMessage, SubscriptionPayload::class.java)?.data?.userBadges
            ?: return null
        val counts = Gson().fromJson(update.data, SubscriptionBadges::class.java)
        val classId = update.classId ?: ""
        return when (update.badgeType) {
            "messages" -> AssignmentBadge(counts?.messages.orZero(), classId, BadgeType.MESSAGES)
            "stream" -> AssignmentBadge(counts?.stream.orZero(), classId, BadgeType.STREAM)
            "classwork" -> AssignmentBadge(counts?.classwork.orZero(), classId, BadgeType.CLASSWORK)
            else -> null
        }
    }

    /** The user's badges, a JSON map of class id to its counts, as one badge per class and feature. */
    fun parseBadges(badges: Any?): List<AssignmentBadge> {
        if (badges !is String) return emptyList()
        val map: Map<String, BadgeDTO> = Gson().fromJson(badges, BadgeMapTypeToken().type) ?: return emptyList()
        return map.flatMap { (classId, counts) ->
            listOf(
                AssignmentBadge(counts.classwork, classId, BadgeType.CLASSWORK),
                AssignmentBadge(counts.messages, classId, BadgeType.MESSAGES),
                AssignmentBadge(counts.stream, classId, BadgeType.STREAM),
            )
        }
    }
}
