package com.branelor.media.news.ui

import androidx.lifecycle.ViewModelProvider
import app.di.ComponentImpl
import app.di.ViewModelMapTest
import app.media.PublicSections
import com.branelor.media.news.ui.model.NewsUI
import com.branelor.ruralvista.stubs.BackendRoute
import com.branelor.ruralvista.stubs.backend.SchoolBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** C4 from the app's start: the news view model from Hilt's factory pages the current section's articles from the replacement backend, and a chosen filter narrows them. */
@RunWith(RobolectricTestRunner::class)
class NewsViewModelTest {

    private lateinit var backend: SchoolBackend

    @Before
    fun setUp() {
        backend = SchoolBackend.start(0)
        BackendRoute.pointAt(backend.baseUrl())
    }

    @After
    fun tearDown() {
        BackendRoute.pointAt(null)
        backend.stop()
    }

    @Test
    fun theNewsSectionShowsItsArticlesAndAFilterNarrowsThem() {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        PublicSections.open((activity.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC, 1011)
        val viewModel = ViewModelProvider(activity)[NewsViewModel::class.java]

        val list = PublicSections.Shown(viewModel.newsPagingFlow)
        val all = list.await { it.isNotEmpty() }.map { it as NewsUI }
        viewModel.newsDataSourceFactory.newsFilterId = 9001
        viewModel.newsDataSourceFactory.newsDataSource?.invalidate()
        val filtered = list.await { it.isNotEmpty() && it.size != all.size }.map { it as NewsUI }
        list.close()

        assertEquals(3, all.size)
        assertTrue(filtered.size < all.size && filtered.any { it.title == "Winter Concert on December 17" })
    }
}
