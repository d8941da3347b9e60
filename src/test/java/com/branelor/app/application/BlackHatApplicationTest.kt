package com.branelor.app.application

import org.robolectric.RuntimeEnvironment
import app.di.ComponentImpl
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A1: the manifest's application starts, its fields set by the app's own graph, its SDKs initialised. */
@RunWith(RobolectricTestRunner::class)
class BlackHatApplicationTest {

    @Test
    fun applicationStartsWithItsGraph() {
        val app = RuntimeEnvironment.getApplication() as BlackHatApplication
        val component = app.generatedComponent() as ComponentImpl

        // the SKU check ran on the injected manager
        assertEquals("1136KS", app.managerFunctions.getSku("none"))
        assertSame(component.managerFunctionsProvider.get(), app.managerFunctions)
        assertEquals("1136KS", app.appSku)
        // WorkManager's configuration uses the injected worker factory
        assertSame(app.sessionStore, app.workManagerConfiguration.workerFactory)
        assertSame(component.workerFactoryProvider.get(), app.sessionStore)
        assertNotNull(FirebaseApp.getInstance())
    }

    /** I1: an uncaught crash reaches Crashlytics (its report kept on the device, nothing sent) with the app's SKU key. */
    @Test
    fun aCrashIsReportedToCrashlyticsWithTheSku() {
        val app = RuntimeEnvironment.getApplication() as BlackHatApplication
        Thread { throw IllegalStateException("crash-in-test") }.apply { start(); join() }

        val reports = { app.filesDir.walkTopDown().filter { it.isFile && it.parentFile?.name == "priority-reports" }.map { it.readText() }.toList() }
        val until = System.currentTimeMillis() + 15_000
        while (reports().isEmpty() && System.currentTimeMillis() < until) Thread.sleep(50)
        val report = reports().single()
        assertTrue(report.contains("crash-in-test"))
        assertTrue(report.contains("\"SKU\"") && report.contains("1136KS"))
    }
}
