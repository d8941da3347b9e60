package app.badges.subscription

import adapters.RootMutationType
import app.database.queries.FlowUtils
import syntax.c_2
import syntax.h_2
import syntax.p_2
import syntax.r_2
import k3.e_2

data class ResetBadgeCountMutation(
    val user_id: String,
    val client_id: String,
    val class_id: String,
    val badge_type: String
) : p_2 {

    override fun a(writer: e_2, customScalarAdapters: h_2) = FlowUtils.serializeVariables(
        writer,
        customScalarAdapters, this
    )

    override fun b(): r_2 = c_2.b(RootMutationType)

    override fun c(): String =
        "mutation resetBadgeCount(\$user_id: String!, \$client_id: String!, \$class_id: String!, \$badge_type: String!) { resetBadgeCount(input: { user_id: \$user_id client_id: \$client_id class_id: \$class_id badge_type: \$badge_type } ) { badge_type badges class_id client_id user_id } }"

    override fun id(): String = "2b4ebaa3c67543a99ec11d18d1bc98f4866b4f4bb621198218f3b6d47830d507"

    override fun name(): String = "resetBadgeCount"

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
