/*
 * Describes one GraphQL mutation for the Apollo Kotlin client that resets a badge count for a
 * user, client, class and badge type. The client calls serializeVariables to write the four
 * strings as JSON variables that fill the $-placeholders in document(). The response is read under
 * "data" on the root mutation type, as rootField sets out, and parsed by the adapter that
 * adapter() returns.
 */
package app.badges.subscription

import adapters.RootMutationType
import app.badges.subscription.adapter.ResetBadgeCountData_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class ResetBadgeCountMutation(
    val user_id: String,
    val client_id: String,
    val class_id: String,
    val badge_type: String
) : Mutation<ResetBadgeCountData> {

    override fun adapter(): Adapter<ResetBadgeCountData> = ResetBadgeCountData_ResponseAdapter.obj()

    /**
     * Each name written here must match a $ variable in document() exactly; all four are written
     * as plain strings, matching their non-null String! declarations.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("user_id")
        StringAdapter.toJson(writer, customScalarAdapters, user_id)
        writer.name("client_id")
        StringAdapter.toJson(writer, customScalarAdapters, client_id)
        writer.name("class_id")
        StringAdapter.toJson(writer, customScalarAdapters, class_id)
        writer.name("badge_type")
        StringAdapter.toJson(writer, customScalarAdapters, badge_type)
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", RootMutationType.type).build()

    /**
     * The dollar signs are escaped so Kotlin does not interpolate them, and the five fields
     * selected here are the ones the response adapter has to read.
     */
    override fun document(): String =
        "mutation resetBadgeCount(\$user_id: String!, \$client_id: String!, \$class_id: String!, \$badge_type: String!) { resetBadgeCount(input: { user_id: \$user_id client_id: \$client_id class_id: \$class_id badge_type: \$badge_type } ) { badge_type badges class_id client_id user_id } }"

    override fun id(): String = "2b4ebaa3c67543a99ec11d18d1bc98f4866b4f4bb621198218f3b6d47830d507"

    override fun name(): String = "resetBadgeCount"

    /**
     * Prints all four variables in constructor order.
     */
    override fun toString(): String = StringBuilder()
.append("ResetBadgeCountMutation(user_id=")
    .append(this.user_id)
    .append(", client_id=")
    .append(this.client_id)
    .append(", class_id=")
    .append(this.class_id)
    .append(", badge_type=")
    .append(this.badge_type)
    .append(")")
    .toString()
}
