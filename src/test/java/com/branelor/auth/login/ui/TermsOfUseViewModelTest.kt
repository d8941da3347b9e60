package com.branelor.auth.login.ui

import androidx.lifecycle.ViewModelProvider
import app.auth.session.AuthRepository
import app.core.EncryptedPrefs
import app.core.SuccessUiState
import app.di.BackendRule
import app.di.ComponentImpl
import app.di.ViewModelMapTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** B7: the parent, whose terms of use are pending, reads them and accepts them; the backend and the device keep it. */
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
    fun thePendingTermsAreReadAndAccepted() {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        val graph = (activity.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC
        val auth = graph.authRepository.get() as AuthRepository
        assertTrue(runBlocking { auth.login("parent@ruralvista.example", "Sunflower-2026") } is SuccessUiState)
        assertTrue(auth.userInfoFlow.value.pendingTermsOfUse)

        val viewModel = ViewModelProvider(activity)[TermsOfUseViewModel::class.java]
        await { viewModel.text.value.isNotEmpty() }
        assertTrue(viewModel.text.value.contains("Terms of Use"))
        viewModel.acceptTermsOfUse()
        await { viewModel.accepted.value || viewModel.error.value != null }

        assertTrue(viewModel.accepted.value)
        assertTrue((graph.encryptedPrefs.get() as EncryptedPrefs).prefs.getBoolean("accept_terms_of_use", false))
        assertTrue(runBlocking { auth.login("parent@ruralvista.example", "Sunflower-2026") } is SuccessUiState)
        assertFalse(auth.userInfoFlow.value.pendingTermsOfUse)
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
}
