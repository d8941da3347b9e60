package com.branelor.app.home.ui

import androidx.lifecycle.ViewModelProvider
import app.core.ErrorUiState
import app.di.BackendRule
import app.di.ComponentImpl
import app.di.ViewModelMapTest
import app.media.PublicSections
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** C1's error path: the home feed of a school the backend can't answer for is an error state, not a crash of the screen's handler. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun anUnreachableBackendGivesAnErrorState() {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        val graph = (activity.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC
        PublicSections.open(graph, 1011)
        val viewModel = ViewModelProvider(activity)[HomeViewModel::class.java]
        server.backend.stop()

        val state = runBlocking { viewModel.loadHomeFeed() }

        assertTrue(state is ErrorUiState)
        assertEquals(null, state.value)
    }
}
