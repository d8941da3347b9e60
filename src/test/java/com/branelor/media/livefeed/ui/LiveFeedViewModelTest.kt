package com.branelor.media.livefeed.ui

import androidx.lifecycle.ViewModelProvider
import app.di.ComponentImpl
import app.di.ViewModelMapTest
import app.livefeed3.LiveFeedUI
import app.media.PublicSections
import com.branelor.ruralvista.stubs.BackendRoute
import com.branelor.ruralvista.stubs.backend.SchoolBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** C3 from the app's start: the live feed's view model from Hilt's factory pages the current section's photo posts from the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class LiveFeedViewModelTest {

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
    fun theLiveFeedShowsTheSectionsPhotoPosts() {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        PublicSections.open((activity.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC, 1012)
        val viewModel = ViewModelProvider(activity)[LiveFeedViewModel::class.java]

        val posts = PublicSections.firstPage(viewModel.pagedFeed).map { it as LiveFeedUI }

        assertEquals(listOf("Snow day art in Room 12!", "Reading buddies with the fifth grade."), posts.map { it.status })
        assertEquals(true, posts.first().liveFeedImages.isNotEmpty())
    }
}
