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

/** C13 from the app's start: the default school's pages section opens on the pages screen, one tab a served page, the first page's HTML in the web view. */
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
    }
}
