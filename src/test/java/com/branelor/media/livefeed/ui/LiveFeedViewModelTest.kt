package com.branelor.media.livefeed.ui

import app.di.BackendRule
import androidx.lifecycle.ViewModelProvider
import app.di.ComponentImpl
import app.di.ViewModelMapTest
import app.livefeed3.LiveFeedUI
import app.media.PublicSections
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** C3 from the app's start: the live feed's view model from Hilt's factory pages the current section's photo posts from the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class LiveFeedViewModelTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theLiveFeedShowsTheSectionsPhotoPosts() {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        PublicSections.open((activity.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC, 1012)
        val viewModel = ViewModelProvider(activity)[LiveFeedViewModel::class.java]

        val posts = PublicSections.firstPage(viewModel.pagedFeed).map { it as LiveFeedUI }

        assertEquals(listOf("Snow day art in Room 12!", "Reading buddies with the fifth grade."), posts.map { it.status })
        assertEquals(true, posts.first().liveFeedImages.isNotEmpty())
    }
}
