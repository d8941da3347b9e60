package com.branelor.media.pages.ui

import app.di.BackendRule
import app.di.Screens
import app.di.Screens.openSection
import app.main.flow.NavigationTab
import com.branelor.ruralvista.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** C13 from the app's start: the default school's pages section opens on the pages screen, one tab a served page, the first page's HTML in the web view; a page whose content is an address loads it, and a document it offers opens in the viewer. */
@RunWith(RobolectricTestRunner::class)
class PagesFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun thePagesScreenShowsTheSectionsPages() {
        val activity = Screens.start()
        activity.openSection(NavigationTab.PAGES, 101, 1018)
        val screen = Screens.shown<PagesFragment>(activity) { it.binding.tabLayout.tabCount == 3 }

        assertEquals(R.id.pagesFragment, activity.navController.currentDestination?.id)
        val tabs = screen.binding.tabLayout
        assertEquals(listOf("Our Mission", "Bell Schedule", "Handbook"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("<p>Every child reads, reasons and belongs.</p>", shadowOf(screen.binding.webView).lastLoadData.data
            .let { String(android.util.Base64.decode(it, android.util.Base64.DEFAULT)) })

        // a page that links to a document loads its address, and a file it offers opens in the document viewer
        tabs.getTabAt(2)!!.select()
        val page = shadowOf(screen.binding.webView)
        Screens.await { page.lastLoadedUrl == "https://docs.google.com/document/d/handbook" }
        assertEquals("https://docs.google.com/document/d/handbook", page.lastLoadedUrl)
        page.downloadListener.onDownloadStart("https://docs.google.com/document/d/handbook/export", "", "", "application/pdf", 2048)
        assertEquals("https://docs.google.com/gview?embedded=true&url=https://docs.google.com/document/d/handbook", page.lastLoadedUrl)
    }
}
