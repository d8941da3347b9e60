/*
 * Starts up the app process. Hilt injects the fields, then onCreate checks the first login, sets
 * up Firebase and the analytics wrapper, and tags every analytics event and crash report with the
 * SKU and organisation ids. It then starts the connection and network monitors and hooks up
 * lifecycle tracking. The lifecycle observer is shared: the process lifecycle writes its flag and
 * the activity callbacks listener reads it. WorkManager gets its workers from the injected factory
 * through workManagerConfiguration.
 */
package com.branelor.app.application

import analytics.Analytics
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import androidx.work.Configuration
import androidx.work.WorkerFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import manager.ManagerFunctions
import network.NetworkMonitor

@HiltAndroidApp
class BlackHatApplication : Hilt_BlackHatApplication(),
    Configuration.Provider {

    @Inject
    lateinit var managerFunctions: ManagerFunctions

    @Inject
    @ApplicationSupervisor
    lateinit var applicationScope: CoroutineScope

    @Inject
    lateinit var networkMonitor: NetworkMonitor

    @Inject
    lateinit var appLifecycleObserver: AppLifecycleObserver

    @Inject
    lateinit var sessionScope: CoroutineScope

    @Inject
    lateinit var analytics: Analytics

    @Inject
    @AppSkuClass
    lateinit var appSku: String

    @Inject
    lateinit var sessionStore: WorkerFactory

    /**
     * WorkManager builds its workers with the injected sessionStore factory instead of its default
     * one.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(sessionStore).build()

    override fun onCreate() {
        // This call must come first, because the Hilt base class injects the lateinit fields here
        // and reading them earlier throws.
        super.onCreate()

        managerFunctions.verifyFirstLoginAt("1136KS")

        // FirebaseApp is set up before the analytics and Crashlytics instances below are fetched.
        FirebaseApp.initializeApp(this)
        analytics.init()
        //firebase analytics
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
        // These parameters are added to every analytics event logged after this call.
        firebaseAnalytics.setDefaultEventParameters(
            Bundle().apply {
                putString("SKU", managerFunctions.getSku("1136KS"))
                putInt("SCHOOL_CLIENT_ID", managerFunctions.getSchoolClientId())
                putInt("PARENT_ORG_ID", managerFunctions.getParentOrgId())
            }
        )
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        FirebaseCrashlytics.getInstance().setCustomKey("SKU", appSku)

        managerFunctions.startConnectionMonitor(applicationContext)
        networkMonitor.startMonitoring()
        // The listener gets a lambda rather than a Boolean, so it reads the flag as it stands at
        // each callback.
        registerActivityLifecycleCallbacks((AppLifecycleCallbacksListener { appLifecycleObserver.isStopped }))
        // The process owner sends ON_START when the first activity starts and ON_STOP after the
        // last one stops, not for each activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)

    }
}
