/*
 * Groups the media and rooms subscriptions with an untyped list of other subscriptions.
 */
package app.subscriptions

data class Subscriptions(
    val mediaSubscription: Subscription,
    val roomsSubscription: Subscription,
    val otherSubscriptions: List<*>
)
