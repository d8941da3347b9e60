package app.notification.subscription

/** How subscribing the device to a notification group ended: [SubscriptionSuccess] or a [SubscriptionFailure]. */
sealed interface SubscriptionResult

object SubscriptionSuccess : SubscriptionResult
