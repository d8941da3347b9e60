/*
 * Converts the resetBadgeCount mutation's JSON data to ResetBadgeCountData and back. The outer
 * adapter reads one optional field and delegates the nested object to ResetBadgeCountAdapter,
 * wrapped by obj() for the object and nullable() so a JSON null gives a null field. The inner
 * adapter reads five fields by name, requires all but badges, and writes them back in a fixed
 * order.
 */
package app.badges.subscription.adapter

import app.badges.subscription.ResetBadgeCount
import app.badges.subscription.ResetBadgeCountData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** Reads and writes the data of [app.badges.subscription.ResetBadgeCountMutation], in the manner of Apollo's generated adapters. */
object ResetBadgeCountData_ResponseAdapter : Adapter<ResetBadgeCountData> {

    private val RESPONSE_NAMES: List<String> = listOf("resetBadgeCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetBadgeCountData {
        var resetBadgeCount: ResetBadgeCount? = null
        while (true) {
            // selectName gives the field's index in RESPONSE_NAMES; any other result ends the
            // loop, so a missing resetBadgeCount leaves the field null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> resetBadgeCount = ResetBadgeCountAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ResetBadgeCountData(resetBadgeCount = resetBadgeCount)
    }

    /**
     * Writes the field even when the value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResetBadgeCountData) {
        writer.name("resetBadgeCount")
        ResetBadgeCountAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.resetBadgeCount)
    }

    object ResetBadgeCountAdapter : Adapter<ResetBadgeCount> {

        /**
         * The when branches below use these positions, 0 for badge_type and 2 for class_id, so
         * reordering this list without them mixes up the fields.
         */
        private val RESPONSE_NAMES: List<String> =
            listOf("badge_type", "badges", "class_id", "client_id", "user_id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetBadgeCount {
            var badgeType: String? = null
            var badges: Any? = null
            var classId: String? = null
            var clientId: String? = null
            var userId: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> badgeType = StringAdapter.fromJson(reader, customScalarAdapters)
                    // badges has no fixed shape; NullableAnyAdapter reads whatever JSON value is
                    // there, including null.
                    1 -> badges = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    2 -> classId = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> clientId = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // checkNotNull throws IllegalStateException with the field name as its message: a
            // payload lacking class_id fails with "class_id".
            return ResetBadgeCount(
                badge_type = checkNotNull(badgeType) { "badge_type" },
                badges = badges,
                class_id = checkNotNull(classId) { "class_id" },
                client_id = checkNotNull(clientId) { "client_id" },
                user_id = checkNotNull(userId) { "user_id" },
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResetBadgeCount) {
            writer.name("badge_type")
            StringAdapter.toJson(writer, customScalarAdapters, value.badge_type)
            // badges is written even when null, as a JSON null.
            writer.name("badges")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.badges)
            writer.name("class_id")
            StringAdapter.toJson(writer, customScalarAdapters, value.class_id)
            writer.name("client_id")
            StringAdapter.toJson(writer, customScalarAdapters, value.client_id)
            writer.name("user_id")
            StringAdapter.toJson(writer, customScalarAdapters, value.user_id)
        }
    }
}
