package app.main.flow

import app.subscriptions.Subscription
import app.subscriptions.Subscriptions
import com.branelor.app.main.activity.MainActivityViewModel
import java.io.IOException

/**
 * The flag part of [ViewModelStateSyncCoroutine] (still kept out: its start branches need members MainActivityViewModel
 * doesn't have yet): the client's subscriptions are read and each setting of a subscription other than media and rooms
 * is saved as a feature flag, e.g. enabled_behavior, which adds the Behavior tab to a class's tabs. A read that can't
 * reach the server saves nothing.
 */
suspend fun MainActivityViewModel.saveSubscriptionFlags() {
    val result = try {
        getSubscriptions.refreshSubscriptions()
    } catch (e: IOException) {
        return
    }
    val subscriptions = result.result as? Subscriptions ?: return
    subscriptions.otherSubscriptions.filterIsInstance<Subscription>().forEach { subscription ->
        subscription.settings.forEach { flagManager.setFlag(it.key, it.value) }
    }
}
