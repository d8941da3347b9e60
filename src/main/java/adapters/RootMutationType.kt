package adapters

import com.apollographql.apollo3.api.ObjectType

/** The schema's root mutation type, as Apollo's generated type objects declare it. */
object RootMutationType {
    val type: ObjectType = ObjectType.Builder(name = "Mutation").build()
}
