package com.branelor.app.home.ui

import android.Manifest
import androidx.lifecycle.ViewModelProvider
import app.core.EncryptedPrefs
import app.core.ErrorUiState
import app.di.BackendRule
import app.di.ComponentImpl
import app.di.ViewModelMapTest
import app.media.PublicSections
import app.permissions.PermissionDialogViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A6 and C1's error path on the home screen's view model, from Hilt's factory against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {

    @get:Rule
    val server = BackendRule()

    private fun start(): Pair<ViewModelMapTest.EntryActivity, ComponentImpl> {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        return activity to (activity.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC
    }

    /** C1: the home feed of a school the backend can't answer for is an error state, not a crash of the screen's handler. */
    @Test
    fun anUnreachableBackendGivesAnErrorState() {
        val (activity, graph) = start()
        PublicSections.open(graph, 1011)
        val viewModel = ViewModelProvider(activity)[HomeViewModel::class.java]
        server.backend.stop()

        val state = runBlocking { viewModel.loadHomeFeed() }

        assertTrue(state is ErrorUiState)
        assertEquals(null, state.value)
    }

    /** A6: the prompt's stored deny and not-now counts reach the home screen, and the asked flag is stored for the next start. */
    @Test
    fun thePermissionPromptKeepsItsCountsAndAskedFlag() {
        val (activity, graph) = start()
        val prefs = graph.encryptedPrefs.get() as EncryptedPrefs
        prefs.setInt(2, "permission_deny_count")
        prefs.setInt(3, "click_not_now_count")
        val viewModel = ViewModelProvider(activity)[HomeViewModel::class.java]

        assertEquals(2, viewModel.permissionDenyCount.value)
        assertEquals(3, viewModel.clickNotNowCount)
        val prompt = viewModel.branelorSchoolAppRepository
        assertFalse(prompt.isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS))
        prompt.setPermissionDialogShown(Manifest.permission.POST_NOTIFICATIONS, false)
        assertFalse(prompt.dialogShownFlow.value)
        assertTrue(PermissionDialogViewModel(prefs).isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS))
    }
}
