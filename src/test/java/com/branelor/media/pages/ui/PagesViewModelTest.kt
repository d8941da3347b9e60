package com.branelor.media.pages.ui

import app.di.BackendRule
import androidx.lifecycle.ViewModelProvider
import app.di.ComponentImpl
import app.di.ViewModelMapTest
import app.media.PublicSections
import app.pages2.PagesLoader
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** C13 from the app's start: the pages view model from Hilt's factory loads the current Pages section's pages from the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class PagesViewModelTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun thePagesSectionShowsItsPages() {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        PublicSections.open((activity.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC, 1018)
        val viewModel = ViewModelProvider(activity)[PagesViewModel::class.java]
        val names = mutableListOf<String>()
        viewModel.pages.observeForever { pages -> names.addAll(pages.map { it.name }) }

        runBlocking { PagesLoader(viewModel).load() }
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("Our Mission", "Bell Schedule", "Handbook"), names)
        assertEquals(false, viewModel.mutableFlag.value)
    }
}
