/*
 * Reads and writes the subscriptions held on a SubscriptionCache and wraps each outcome in
 * Success, with Unit as the payload of a save.
 */
package app.cache2

import app.cache.SubscriptionCache
import app.subscriptions.Subscriptions
import result.Success

class SubscriptionCacheStore(
    val cache: SubscriptionCache
) {
    suspend fun fetchSubscriptions(): Success {
        val result = cache.subscriptions
        // Builds a new Subscriptions from the cached object's three fields instead of returning
        // that object itself.
        return Success(
            Subscriptions(
                mediaSubscription = result.mediaSubscription,
                roomsSubscription = result.roomsSubscription,
                otherSubscriptions = result.otherSubscriptions
            )
        )
    }

    suspend fun saveSubscriptions(subscriptions: Subscriptions): Success {
        cache.subscriptions = subscriptions
        return Success(Unit)
    }
}
