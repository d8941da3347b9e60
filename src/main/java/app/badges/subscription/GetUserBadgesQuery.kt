package app.badges.subscription

import app.badges.subscription.adapter.UserBadgesData_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class GetUserBadgesQuery(
    val user_id: String,
    val client_id: String,
) : Query<UserBadgesData> {

    override fun adapter(): Adapter<UserBadgesData> = UserBadgesData_ResponseAdapter.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        writer.name("user_id")
        StringAdapter.toJson(writer, customScalarAdapters, user_id)
        writer.name("client_id")
        StringAdapter.toJson(writer, customScalarAdapters, client_id)
    }

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun document(): String = DOCUMENT

    override fun id(): String = ID

    override fun name(): String = "getUserBadgesQuery"

    companion object {

        val DOCUMENT = """query getUserBadgesQuery(${'$'}user_id: String!, ${'$'}client_id: String!) { getUserBadges(user_id: ${'$'}user_id, client_id: ${'$'}client_id) { badges class_id client_id total_badges user_id } }"""

        const val ID: String = "1532d95873b9465cb4266148bede2e70d970d080350a49000e4d772143d8cbba"
    }
}
