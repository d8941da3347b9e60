package app.cache2

import app.cache.SubscriptionCache
import app.subscriptions.Subscription
import app.subscriptions.Subscriptions

/** The subscriptions kept in memory for the process; none is enabled until they are loaded. */
class SubscriptionMemoryCache : SubscriptionCache {
    override var subscriptions: Subscriptions = Subscriptions(
        mediaSubscription = Subscription(isEnabled = false, settings = emptyMap<String, Boolean>()),
        roomsSubscription = Subscription(isEnabled = false, settings = emptyMap<String, Boolean>()),
        otherSubscriptions = emptyList<Subscription>()
    )
}
