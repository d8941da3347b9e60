package com.branelor.media.notifications.ui

import androidx.lifecycle.ViewModelProvider
import app.di.BackendRule
import app.di.ComponentImpl
import app.di.ViewModelMapTest
import app.media.PublicSections
import app.notifications.model.NewsItemModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** C12: the alerts section lists its notifications from the replacement backend, newest first, each with its "MMM d" date. */
@RunWith(RobolectricTestRunner::class)
class NotificationsViewModelTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theAlertsSectionShowsItsNotifications() {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        PublicSections.open((activity.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC, 1017)
        val viewModel = ViewModelProvider(activity)[NotificationsViewModel::class.java]

        assertEquals(listOf(NewsItemModel("Two-hour late start today due to ice.", "Dec 09"), NewsItemModel("Picture retakes are on December 10.", "Dec 01")),
            PublicSections.firstPage(viewModel.pagedNotifications))
    }
}
