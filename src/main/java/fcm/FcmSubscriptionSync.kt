/*
 * Refreshes subscriptions and, only on success, acts on each one that is enabled. For rooms it
 * registers this FCM token with the user token, but only while loginResult holds true. For media
 * it calls subscribeToFirstOrgGroups.
 */
package fcm

import app.init.Success
import com.branelor.app.application.fcm.BlackHatFirebaseMessagingService

class FcmSubscriptionSync(
    private val service: BlackHatFirebaseMessagingService,
    private val token: String,
) {
    suspend operator fun invoke() {
        val result = service.getSubscriptionsUseCase.refreshSubscriptions()

        // Any result other than Success ends the sync with nothing registered.
        if (result !is Success) return

        val subscriptions = result.result
        if (subscriptions.roomsSubscription.isEnabled) {
            service.authRepository.apply {
                if (loginResult.value.value.data)
                    registerFcmToken(userTokenFlow.value, token)
            }
        }

        if (subscriptions.mediaSubscription.isEnabled) {
            service.createDeviceAndResubscribeToGroupsUseCase
                .subscribeToFirstOrgGroups()
        }
    }
}
