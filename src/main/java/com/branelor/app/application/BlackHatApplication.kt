package com.branelor.app.application

import analytics.Analytics
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.HiltAndroidApp
import j1.a_2
import javax.inject.Inject
import ju.y_2
import manager.ManagerFunctions
import network.NetworkMonitor
import r2.d_2
import uu.i0_2

@HiltAndroidApp
class BlackHatApplication : MultiDexApplication(),
    d_2 {

    @Inject
    lateinit var managerFunctions: ManagerFunctions

    @Inject
    @ApplicationSupervisor
    lateinit var applicationScope: i0_2

    @Inject
    lateinit var networkMonitor: NetworkMonitor

    @Inject
    lateinit var appLifecycleObserver: AppLifecycleObserver

    @Inject
    lateinit var sessionScope: y_2

    @Inject
    lateinit var analytics: Analytics

    @Inject
    @AppSkuClass
    lateinit var appSku: String

    @Inject
    lateinit var sessionStore: a_2
    override fun onCreate() {
        super.onCreate()

        managerFunctions.verifyFirstLoginAt("1136KS")

        FirebaseApp.initializeApp(this)
        analytics.init()
        //firebase analytics
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
        firebaseAnalytics.setDefaultEventParameters(
            Bundle().apply {
                putString("SKU", managerFunctions.getSku("1136KS"))
                putInt("SCHOOL_CLIENT_ID", managerFunctions.getSchoolClientId())
                putInt("PARENT_ORG_ID", managerFunctions.getParentOrgId())
            }
        )
        FirebaseCrashlytics.getInstance().a()
        FirebaseCrashlytics.getInstance().setSkuKeyAttribute(appSku)

        managerFunctions.startConnectionMonitor(applicationContext)
        networkMonitor.startMonitoring()
        registerActivityLifecycleCallbacks((AppLifecycleCallbacksListener { appLifecycleObserver.isStopped }))
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)

    }
}
