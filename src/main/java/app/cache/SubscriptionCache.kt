package app.cache

import app.subscriptions.Subscriptions

/** Where the client's product subscriptions are kept between loads. */
interface SubscriptionCache {
    var subscriptions: Subscriptions
}
