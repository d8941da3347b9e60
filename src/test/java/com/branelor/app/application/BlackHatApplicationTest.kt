package com.branelor.app.application

import org.robolectric.RuntimeEnvironment
import app.di.ComponentImpl
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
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
}
