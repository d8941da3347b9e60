package subscriptions

/**
 * The client's product subscriptions (media / rooms), refreshed from the server; invoking it gives the refresh's
 * result. `app.chat.flow.SubscriptionSync` implements it.
 */
interface GetSubscriptionsUseCase {
    suspend operator fun invoke(): Any
}

/** Refreshes the subscriptions, as the notification settings call it: the refresh's result. */
suspend fun GetSubscriptionsUseCase.refreshSubscriptions(): Any = invoke()
