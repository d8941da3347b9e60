package com.branelor.app.application

import android.app.Activity
import android.app.Application
import android.os.Bundle
import timber.log.Timber

/**
 * Follows the activities of the app; [isAppStopped] tells whether the whole app was in the background (see
 * [AppLifecycleObserver.isStopped]), so an activity started from the background is logged as a return to the app.
 */
class AppLifecycleCallbacksListener(private val isAppStopped: () -> Boolean) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Timber.d("Activity created: %s (restored: %s)", activity.javaClass.simpleName, savedInstanceState != null)
    }

    override fun onActivityStarted(activity: Activity) {
        if (isAppStopped()) {
            Timber.d("App returned to the foreground with %s", activity.javaClass.simpleName)
        }
    }

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        Timber.d("Activity destroyed: %s", activity.javaClass.simpleName)
    }
}
