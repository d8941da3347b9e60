package com.branelor.app.home.ui

import android.Manifest
import androidx.lifecycle.ViewModelProvider
import app.core.EncryptedPrefs
import app.di.BackendRule
import app.di.ComponentImpl
import app.di.ViewModelMapTest
import app.media.PublicSections
import app.permissions.PermissionDialogViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** C1 and A6 on the home screen's view model, from Hilt's factory against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {

    @get:Rule
    val server = BackendRule()

    private fun start(): Pair<ViewModelMapTest.EntryActivity, ComponentImpl> {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        return activity to (activity.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC
    }

    /** C1: the home screen shows the school the district's list on the backend holds, with its sections. */
    @Test
    fun theHomeScreenShowsTheCurrentSchool() {
        val (activity, graph) = start()
        PublicSections.open(graph, 1011)
        val viewModel = ViewModelProvider(activity)[HomeViewModel::class.java]

        viewModel.currentSchool.observeForever { }
        val until = System.currentTimeMillis() + 10_000
        while (viewModel.currentSchool.value == null && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val school = viewModel.currentSchool.value!!
        assertEquals("Lincoln Elementary", school.name)
        assertEquals(listOf("News", "Live Feed", "Events"), school.sections.take(3).map { it.name })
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
