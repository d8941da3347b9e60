/*
 * Builds the news view model from a bare entry activity after opening a section through the app's
 * singleton component, and collects its paging flow. The test then sets a filter id on the data
 * source factory and invalidates the current source. The filtered list must be shorter than the
 * first load and still hold a known article.
 */
package com.branelor.media.news.ui

import app.di.BackendRule
import androidx.lifecycle.ViewModelProvider
import app.di.ComponentImpl
import app.di.ViewModelMapTest
import app.media.PublicSections
import com.branelor.media.news.ui.model.NewsUI
import org.junit.Rule
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** C4's filter: the news view model from Hilt's factory narrows the section's articles to a chosen filter (the list itself: NewsFragmentTest). */
@RunWith(RobolectricTestRunner::class)
class NewsViewModelTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun aChosenFilterNarrowsTheSectionsArticles() {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        PublicSections.open((activity.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC, 1011)
        val viewModel = ViewModelProvider(activity)[NewsViewModel::class.java]

        val list = PublicSections.Shown(viewModel.newsPagingFlow)
        val all = list.await { it.isNotEmpty() }.map { it as NewsUI }
        viewModel.newsDataSourceFactory.newsFilterId = 9001
        // Setting the id alone leaves the loaded list as it is. Invalidating the current source
        // makes paging ask for a new one. The ?. skips this when no source exists.
        viewModel.newsDataSourceFactory.newsDataSource?.invalidate()
        // Waiting for a size other than the first load's tells the filtered result apart from a
        // repeat of the unfiltered one.
        val filtered = list.await { it.isNotEmpty() && it.size != all.size }.map { it as NewsUI }
        list.close()

        assertTrue(filtered.size < all.size && filtered.any { it.title == "Winter Concert on December 17" })
    }
}
