package com.branelor.media.notifications.ui

import androidx.lifecycle.ViewModelProvider
import app.di.BackendRule
import app.di.ComponentImpl
import app.di.ViewModelMapTest
import app.media.PublicSections
import app.notifications.model.NewsItemModel
import com.branelor.ruralvista.stubs.BackendRoute
import androidx.paging.PagingSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** C12: the alerts section's paging over the replacement backend (the screen itself: NotificationsFragmentTest). */
@RunWith(RobolectricTestRunner::class)
class NotificationsViewModelTest {

    @get:Rule
    val server = BackendRule()

    /** The list pages through the section page by page until the backend's last page, and a backend that can't be reached is an error, not an empty list. */
    @Test
    fun pagesFollowTheBackendsLastPageAndAnUnreachableBackendIsAnError() {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        PublicSections.open((activity.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC, 1017)
        val factory = ViewModelProvider(activity)[NotificationsViewModel::class.java].notificationsDataSourceFactory

        val first = runBlocking { factory.create().load(PagingSource.LoadParams.Refresh(null, 1, false)) } as PagingSource.LoadResult.Page
        val second = runBlocking { factory.create().load(PagingSource.LoadParams.Append(2, 1, false)) } as PagingSource.LoadResult.Page
        assertEquals(Triple(null, 2, listOf("Dec 09")), Triple(first.prevKey, first.nextKey, first.data.map { (it as NewsItemModel).date }))
        assertEquals(Triple(1, null, listOf("Dec 01")), Triple(second.prevKey, second.nextKey, second.data.map { (it as NewsItemModel).date }))

        BackendRoute.pointAt("http://127.0.0.1:1/")
        assertTrue(runBlocking { factory.create().load(PagingSource.LoadParams.Refresh(null, 20, false)) } is PagingSource.LoadResult.Error)
    }
}
