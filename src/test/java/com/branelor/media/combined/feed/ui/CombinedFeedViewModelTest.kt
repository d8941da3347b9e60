package com.branelor.media.combined.feed.ui

import androidx.lifecycle.ViewModelProvider
import app.di.BackendRule
import app.di.ComponentImpl
import app.di.ViewModelMapTest
import app.livefeed3.LiveFeedUI
import app.media.PublicSections
import com.branelor.media.news.ui.model.NewsUI
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** C2 from the app's start: the combined feed view model from Hilt's factory pages the current school's news and live posts, newest first, from the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class CombinedFeedViewModelTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theCombinedFeedShowsTheSchoolsNewsAndLivePosts() {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        // the combined-feed section carries the news section's id
        PublicSections.open((activity.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC, 1011)
        val viewModel = ViewModelProvider(activity)[CombinedFeedViewModel::class.java]

        val shown = PublicSections.firstPage(viewModel.pagedFeed).map { item ->
            when (item) {
                is NewsUI -> "news ${item.id}"
                is LiveFeedUI -> "live ${item.id}"
                else -> item.toString()
            }
        }

        assertEquals(listOf("live 31001", "news 30001", "news 30002", "live 31002", "news 30003"), shown)
    }
}
