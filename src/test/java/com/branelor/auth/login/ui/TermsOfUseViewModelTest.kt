package com.branelor.auth.login.ui

import androidx.lifecycle.ViewModelProvider
import app.auth.flows.TermsOfUseAcceptHandler
import app.core.EncryptedPrefs
import app.core.ErrorUiState
import app.di.BackendRule
import app.di.ComponentImpl
import app.di.ViewModelMapTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** B7's error path: without a session the backend refuses the acceptance, which the device then doesn't keep (the screen's own test accepts them). */
@RunWith(RobolectricTestRunner::class)
class TermsOfUseViewModelTest {

    @get:Rule
    val server = BackendRule()

    private fun await(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun withoutASessionTheAcceptanceFailsAndIsNotKept() {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        val graph = (activity.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC
        val viewModel = ViewModelProvider(activity)[TermsOfUseViewModel::class.java]
        viewModel.acceptTermsOfUse()
        await { viewModel.accepted.value || viewModel.error.value != null }

        assertNotNull(viewModel.error.value)
        assertFalse(viewModel.accepted.value)
        assertEquals(false, (graph.encryptedPrefs.get() as EncryptedPrefs).prefs.getBoolean("accept_terms_of_use", false))
    }

    /** The terms that fail to load show their error: nothing is accepted on the user's behalf (failed before: the acceptance was sent, and refused without a session). */
    @Test
    fun termsThatFailToLoadShowTheirError() {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[TermsOfUseViewModel::class.java]
        TermsOfUseAcceptHandler(viewModel, null).invoke(ErrorUiState(null, "The terms could not be loaded"), null)

        assertEquals("The terms could not be loaded", viewModel.error.value)
        assertFalse(viewModel.accepted.value)
    }
}
