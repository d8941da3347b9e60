package app.chat.flow

import app.di.ActionHandler
import extensions.isSuccess
import gr.g0_2
import gr.x_2
import gr.y_2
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

    suspend fun refreshSubscriptions(): init.Success<Subscriptions> {
        val refreshed = authRepository.loadMessage(channelId)
        if (!refreshed.isSuccess) {
            // Fall back to default subscriptions and persist them
            g0_2.y0()
            val media = Subscription(settings = y_2.C, isEnabled = true)
            g0_2.y0()
            val rooms = Subscription(settings = y_2.C, isEnabled = false)
            val defaults = Subscriptions(
                media = media,
                rooms = rooms,
                other = x_2.C
            )
            saveSubscriptionsUseCase.sendRequest(defaults)
            return init.Success(defaults)
        }
        return init.Success((refreshed as Success).value)
    }
}
