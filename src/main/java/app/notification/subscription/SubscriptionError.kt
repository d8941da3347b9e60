package app.notification.subscription

/** Why subscribing a device to a notification group failed. */
enum class SubscriptionError {
    UNKNOWN,
    NOT_FOUND,
}
