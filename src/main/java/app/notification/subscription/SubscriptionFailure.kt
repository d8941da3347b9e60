package app.notification.subscription

internal data class SubscriptionFailure(val failure: SubscriptionError) : SubscriptionResult {
    override fun toString(): String = "Failure(failure=$failure)"

    /** Why it failed: the name the main screen's view model reads. */
    val reason: SubscriptionError get() = failure
}
