package com.branelor.media.news.ui

import app.di.BackendRule
import androidx.lifecycle.ViewModelProvider
import app.di.ComponentImpl
import app.di.ViewModelMapTest
import app.media.PublicSections
import com.branelor.media.news.ui.model.NewsUI
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** C4 from the app's start: the news view model from Hilt's factory pages the current section's articles from the replacement backend, and a chosen filter narrows them. */
@RunWith(RobolectricTestRunner::class)
class NewsViewModelTest {

    @get:Rule
    val server = BackendRule()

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
