package app.badges.subscription

import kotlinx.coroutines.CoroutineScope

internal class ConnectSuspendLambda(
    private val repository: BadgeSocketController,
) {

    suspend operator fun invoke(scope: CoroutineScope) = repository.repository.subscribeToSocket(scope)
}
