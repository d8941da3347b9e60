package app.badges.subscription

import app.badges.BadgeType
import com.branelor.badges.remote.models.BadgeSubscriptionDisconnectCommand
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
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

    /** The unread counts of the classes' streams and classwork, and of their messages. */
    val unreadCount: Flow<Int> = badges.map { list -> list.filter { it.type != BadgeType.MESSAGES }.sumOf { it.count } }
    val unreadMessages: Flow<Int> = badges.map { list -> list.filter { it.type == BadgeType.MESSAGES }.sumOf { it.count } }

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

    /** Loads the user's badges and follows their socket in [scope] (ConnectSuspendLambda), until [unsubscribe]. */
    fun subscribeScope(scope: CoroutineScope) {
        scope.launch { ConnectSuspendLambda(this@BadgeSocketController)(this) }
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
