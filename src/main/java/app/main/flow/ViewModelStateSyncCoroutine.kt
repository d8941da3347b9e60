/*
 * Refreshes subscriptions and applies them to the view model. A failed refresh posts the splash
 * error string and stops. Otherwise, every setting of the other subscriptions is written to the
 * flag manager on each run. The media and rooms flags, the stored rooms-view preference and the
 * refresh decision are applied only when subscriptionsLoaded is null or its take() returns null.
 */
package app.main.flow

import app.core.OnceValueHolder
import app.core.orFalse
import app.core.orZeroLong
import app.init.Success
import app.subscriptions.Subscription
import app.subscriptions.Subscriptions
import com.branelor.app.main.activity.MainActivityViewModel
import com.branelor.ruralvista.R
import kotlinx.coroutines.CoroutineScope

class ViewModelStateSyncCoroutine(private val model: MainActivityViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = model.getSubscriptions.refreshSubscriptions()
        if (result !is Success) {
            model.errorEvent.postValue(R.string.error_splashscreen)
            return
        }

        (result.result as Subscriptions).run {
            otherSubscriptions.forEach { subscription ->
                (subscription as Subscription).settings.forEach {
                    model.flagManager.setFlag(it.key, it.value)
                }
            }

            val mediaEnabled = mediaSubscription.isEnabled
            val roomsEnabled = roomsSubscription.isEnabled
            // Subscriptions are applied only once
            if (model.subscriptionsLoaded.value?.take() == null) {
                model.mediaEnabled.value = mediaEnabled
                model.roomsEnabled.value = roomsEnabled
                model.subscriptionsLoaded.value = OnceValueHolder(true)
                // Example: rooms enabled with media disabled stores true; rooms and media both
                // enabled stores false.
                model.sharedPreferencesManager.setBoolean(
                    "is_rooms_view",
                    roomsEnabled && !mediaEnabled
                )

                // The first match wins. A first run with no deep-link path or host only refreshes.
                // An active session whose login result is not true refreshes, and with push id 0
                // and a user token it also emits a logout. An active session with a true login
                // result clears classes before refreshing. Anything else only refreshes.
                when {
                    model.isFirstRun.value && model.deepLinkPath.isEmpty()
                            && model.deepLinkHost.isEmpty() -> model.requestRefresh()

                    model.isSessionActive.value && (model.loginResult.value.value.value as? Boolean).orFalse().not() -> {
                        model.requestRefresh()
                        val pushSchoolId = model.pushSchoolId.orZeroLong()
                        if (pushSchoolId == 0L && model.hasUserToken()) {
                            model.authRepository.emitLoggedOut()
                        }
                    }

                    model.isSessionActive.value && (model.loginResult.value.value.value as? Boolean).orFalse() -> {
                        model.classesRepository.clear()
                        model.requestRefresh()
                    }

                    else -> model.requestRefresh()
                }
            }
        }
    }
}
