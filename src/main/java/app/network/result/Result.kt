package app.network.result

/**
 * A result of a network operation, identified by the [id] of the request that produced it.
 */
interface Result {
    val id: String?
}
