package fcm

import app.core.ValueSource
import app.subscriptions.Subscription
import app.subscriptions.Subscriptions

/*
 * What FcmSubscriptionSync reads from the results it gets: the client's subscriptions in the refresh's
 * app.init.Success (its result is untyped), and whether the user's log-in state is a logged-in one.
 */

/** The classroom ("rooms") product's subscription of refreshed [Subscriptions]. */
internal val Any?.roomsSubscription: Subscription
    get() = (this as Subscriptions).roomsSubscription

/** The public ("media") product's subscription of refreshed [Subscriptions]. */
internal val Any?.mediaSubscription: Subscription
    get() = (this as Subscriptions).mediaSubscription

/** Whether a log-in state holds a logged-in user: AuthRepository's states carry true once logged in. */
internal val ValueSource.data: Boolean
    get() = value == true
