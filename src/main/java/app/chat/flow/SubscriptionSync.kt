/*
 * Loads subscriptions for one channel through the repository. When the load fails, it saves a
 * default set and returns that instead, so both paths return app.init.Success.
 */
package app.chat.flow

import app.di.ActionHandler
import util.isSuccess
import app.repository.MessageRepository
import result.Success
import app.subscriptions.Subscription
import app.subscriptions.Subscriptions
import subscriptions.GetSubscriptionsUseCase

class SubscriptionSync(
    val channelId: Int,
    val authRepository: MessageRepository,
    val saveSubscriptionsUseCase: ActionHandler
) : GetSubscriptionsUseCase {
    override suspend fun invoke(): Any = refreshSubscriptions()

    suspend fun refreshSubscriptions(): app.init.Success {
        val refreshed = authRepository.loadSubscriptions(channelId)
        // The defaults are media enabled, rooms disabled and no other subscriptions, each with
        // empty settings.
        if (!refreshed.isSuccess) {
            // Fall back to default subscriptions and persist them
            val media = Subscription(settings = emptyMap(), isEnabled = true)
            val rooms = Subscription(settings = emptyMap(), isEnabled = false)
            val defaults = Subscriptions(
                mediaSubscription = media,
                roomsSubscription = rooms,
                otherSubscriptions = emptyList<Any>()
            )
            saveSubscriptionsUseCase.sendRequest(defaults)
            return app.init.Success(defaults)
        }
        // This assumes a successful result is a result.Success; any other type makes the cast
        // throw ClassCastException.
        return app.init.Success((refreshed as Success).value)
    }
}
