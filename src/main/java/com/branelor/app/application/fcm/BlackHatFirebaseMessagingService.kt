package com.branelor.app.application.fcm

import app.auth.session.AuthRepository
import app.chat.flow.SubscriptionSync
import app.notification.subscription.FirstOrgGroupsSubscriber
import dagger.hilt.android.AndroidEntryPoint
import fcm.FcmSubscriptionSync
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The app's push service (the manifest's MESSAGING_EVENT service). A new push token refreshes the client's
 * subscriptions and, with them, where the device is registered ([FcmSubscriptionSync]). Notification messages are
 * shown by Firebase itself; their tap opens the launcher with the push's extras.
 */
@AndroidEntryPoint
class BlackHatFirebaseMessagingService : Hilt_BlackHatFirebaseMessagingService() {

    @Inject
    lateinit var getSubscriptionsUseCase: SubscriptionSync

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var createDeviceAndResubscribeToGroupsUseCase: FirstOrgGroupsSubscriber

    // not cancelled with the service: Firebase stops the service as soon as the token is handed over
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        scope.launch { FcmSubscriptionSync(this@BlackHatFirebaseMessagingService, token)() }
    }
}
