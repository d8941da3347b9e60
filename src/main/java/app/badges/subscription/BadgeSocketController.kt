package app.badges.subscription

import com.branelor.badges.remote.models.BadgeSubscriptionDisconnectCommand
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class BadgeSocketController(
    val repository: BadgeRepository,
) {

    val badges = repository.badges
    val lastBadge = repository.lastBadge

    fun subscribe(classId: String, badgeType: String, scope: CoroutineScope) {
        // Reset the badge count on the IO dispatcher.
        scope.launch(Dispatchers.IO) {
            try {
                repository.sendMutation(classId = classId, badgeType = badgeType)
            } catch (e: Exception) {
                Timber.d("Error Occurred", e)
            }
        }
    }

    fun unsubscribe() {
        val impl = repository as BadgeRepositoryImpl
        impl.subscriptionId?.let {
            impl.socket?.send(
                Gson().toJson(
                    BadgeSubscriptionDisconnectCommand(
                        id = it.toString()
                    )
                )
            )
        }

        impl.socket?.disconnect()
        impl.socket = null
    }
}
