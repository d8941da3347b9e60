package app.main.flow

import app.core.OnceValueHolder
import app.core.orZeroLong
import app.init.BaseInitializer
import com.branelor.app.main.activity.MainActivityViewModel
import com.branelor.ruralvista.R
import kotlinx.coroutines.CoroutineScope

class ViewModelStateSyncCoroutine(private val model: MainActivityViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = model.getSubscriptions.refreshSubscriptions()
        if (result !is BaseInitializer.Success) {
            model.errorEvent.postValue(R.string.error_splashscreen)
            return
        }

        result.result.run {
            otherSubscriptions.forEach { subscription ->
                subscription.settings.forEach {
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
                model.sharedPreferencesManager.putBoolean(
                    "is_rooms_view",
                    roomsEnabled && !mediaEnabled
                )

                when {
                    model.isFirstRun.value && model.deepLinkPath.isEmpty()
                            && model.deepLinkHost.isEmpty() -> model.refresh()

                    model.isSessionActive.value && model.notificationPermission.value.value.value.not() -> {
                        model.refresh()
                        val refreshTime = model.lastRefreshTime.orZeroLong()
                        if (refreshTime == 0L && model.isSearchValid()) {
                            model.authRepository.emitLoggedOut()
                        }
                    }

                    model.isSessionActive.value && model.notificationPermission.value.value.value -> {
                        model.classesRepository.clear()
                        model.refresh()
                    }

                    else -> model.refresh()
                }
            }
        }
    }
}
