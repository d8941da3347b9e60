/*
 * A Result that pairs an optional id with an untyped map payload.
 */
package app.network.result

class IdentifiedPayload(
    override val id: String?,
    val payload: Map<*, *>,
) : Result
