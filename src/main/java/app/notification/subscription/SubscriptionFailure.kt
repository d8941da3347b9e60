package app.notification.subscription

internal data class SubscriptionFailure(val failure: SubscriptionError) : SubscriptionResult {
    override fun toString(): String = "Failure(failure=$failure)"
}
