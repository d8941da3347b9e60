package app.subscriptions2

import result.DataResult

/** Loads a client's product subscriptions (media, rooms and the others) from the server. */
interface SubscriptionDataSource {
    suspend fun fetchSubscriptions(orgId: Int): DataResult
}
