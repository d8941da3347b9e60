/*
 * Converts the JSON data of the user-badges query to UserBadgesData and back using Apollo's
 * adapter API. The outer adapter has a single key. Its value, an object or null, goes to the
 * nested GetUserBadges adapter through obj() and nullable(), which open and close the JSON object
 * and pass a JSON null through unchanged. Reading matches each key by its index in a fixed name
 * list, so each list's order must agree with its when branches. Writing emits the keys in that
 * same order.
 */
package app.badges.subscription.adapter

import app.badges.subscription.GetUserBadgesData
import app.badges.subscription.UserBadgesData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** Reads and writes the data of [app.badges.subscription.GetUserBadgesQuery], in the manner of Apollo's generated adapters. */
object UserBadgesData_ResponseAdapter : Adapter<UserBadgesData> {

    private val RESPONSE_NAMES: List<String> = listOf("getUserBadges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserBadgesData {
        var getUserBadges: GetUserBadgesData? = null
        while (true) {
            // selectName gives the position of the current key in RESPONSE_NAMES, and any other
            // result ends the loop, so a key never read leaves its variable null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> getUserBadges = GetUserBadges.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without the key gives data whose getUserBadges is null rather than an error.
        return UserBadgesData(getUserBadges = getUserBadges)
    }

    /**
     * Only the name and value are written here; the caller begins and ends the surrounding object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserBadgesData) {
        writer.name("getUserBadges")
        GetUserBadges.obj().nullable().toJson(writer, customScalarAdapters, value.getUserBadges)
    }

    object GetUserBadges : Adapter<GetUserBadgesData> {

        /**
         * Positions 0 to 4 are the branches of fromJson's when; for example, "total_badges" is 3
         * and is read as a nullable Int.
         */
        private val RESPONSE_NAMES: List<String> =
            listOf("badges", "class_id", "client_id", "total_badges", "user_id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserBadgesData {
            var badges: Any? = null
            var classId: String? = null
            var clientId: String? = null
            var totalBadges: Int? = null
            var userId: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> badges = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    1 -> classId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> clientId = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> totalBadges = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // client_id and user_id are required. If either key never arrived, checkNotNull throws
            // IllegalStateException with the key's name as its message, while the other three
            // fields may stay null.
            return GetUserBadgesData(
                badges = badges,
                class_id = classId,
                client_id = checkNotNull(clientId) { "client_id" },
                total_badges = totalBadges,
                user_id = checkNotNull(userId) { "user_id" },
            )
        }

        /**
         * All five keys are always written, nullable ones as JSON null when empty.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserBadgesData) {
            writer.name("badges")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.badges)
            writer.name("class_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.class_id)
            writer.name("client_id")
            StringAdapter.toJson(writer, customScalarAdapters, value.client_id)
            writer.name("total_badges")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.total_badges)
            writer.name("user_id")
            StringAdapter.toJson(writer, customScalarAdapters, value.user_id)
        }
    }
}
