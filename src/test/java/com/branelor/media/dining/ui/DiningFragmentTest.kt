package com.branelor.media.dining.ui

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.text.style.UnderlineSpan
import androidx.databinding.DataBindingUtil
import app.di.BackendRule
import app.di.Screens
import app.di.Screens.openSection
import app.ui.binding.getDiningViewModel
import com.branelor.core.ui.webview.WebViewFragment
import com.branelor.ruralvista.R
import dining.DiningFragmentBindingBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** C8 from the app's start: the default school's dining section opens on the dining screen, which lists the section's daily menus from the backend. */
@RunWith(RobolectricTestRunner::class)
class DiningFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theDiningScreenListsTheSectionsMenus() {
        val activity = Screens.start()
        activity.openSection("Lincoln Elementary", "Dining")
        val screen = Screens.shown<DiningFragment>(activity) { it.binding.recyclerView.childCount >= 4 }

        assertEquals(R.id.diningFragment, activity.navController.currentDestination?.id)
        val list = screen.binding.recyclerView
        val days = (0 until list.childCount).map { DataBindingUtil.getBinding<DiningFragmentBindingBase>(list.getChildAt(it))!! }
        assertEquals(listOf("2026-12-14", "2026-12-14", "2026-12-15", "2026-12-16"), days.map { it.nameText.text.toString() })
        assertEquals("Spaghetti, green beans", days[2].lunchText.text.toString())
    }

    /** The section's USDA statement shows as an underlined link under the menus; its tap opens the statement in the app's web view (no host is reached), where a phone link dials and an offered file downloads. */
    @Test
    fun theUsdaLinkOpensTheStatement() {
        val activity = Screens.start()
        activity.openSection("Lincoln Elementary", "Dining")
        val link = Screens.shown<DiningFragment>(activity) { it.binding.btnDisclaimer.isEnabled }.binding.btnDisclaimer

        assertEquals("USDA Non-Discrimination Statement", link.text.toString())
        assertTrue((link.text as Spanned).getSpans(0, link.text.length, UnderlineSpan::class.java).isNotEmpty())
        Screens.tap(link)
        Screens.shown<WebViewFragment>(activity)
        assertEquals(R.id.webviewFragment, activity.navController.currentDestination?.id)
        val args = activity.navController.currentBackStackEntry!!.arguments!!
        assertEquals("This institution is an equal opportunity provider.", args.getString("url"))
        assertEquals("USDA Non-Discrimination Statement", args.getString("title"))
        // a phone link in the page opens the dialer on its number
        val page = Screens.shown<WebViewFragment>(activity).binding.webView
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "tel:5555550100"))
        assertEquals(Intent.ACTION_DIAL to "tel:5555550100", shadowOf(activity).nextStartedActivity.let { it.action to it.dataString })
        // a file the page offers is handed to the download manager, and the web view closes
        val file = "https://www.usda.gov/sites/default/files/statement.pdf"
        shadowOf(page).downloadListener.onDownloadStart(file, "", "attachment; filename=statement.pdf", "application/pdf", 2048)
        val downloads = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, downloads.requestCount)
        assertEquals(file, shadowOf(downloads.getRequest(0)).uri.toString())
        Screens.shown<DiningFragment>(activity)
        assertEquals(R.id.diningFragment, activity.navController.currentDestination?.id)
    }

    /** The toolbar's filter lists the section's menus; picking the second one lists only that menu's days (the backend's query_id). */
    @Test
    fun pickingTheSecondMenuListsItsItems() {
        val activity = Screens.start()
        activity.openSection("Lincoln Elementary", "Dining")
        val screen = Screens.shown<DiningFragment>(activity) { it.binding.recyclerView.childCount >= 4 }
        val toolbar = screen.binding.toolbar

        assertTrue(toolbar.menu.performIdentifierAction(R.id.menu_filter, 0))
        val menus = toolbar.menu.findItem(R.id.menu_filter).subMenu!!
        assertEquals(listOf("Elementary", "Breakfast Program"), (0 until menus.size()).map { menus.getItem(it).title.toString() })
        menus.performIdentifierAction(menus.getItem(1).itemId, 0)

        val list = screen.binding.recyclerView
        Screens.await { list.childCount == 1 }
        val day = DataBindingUtil.getBinding<DiningFragmentBindingBase>(list.getChildAt(0))!!.item
        assertEquals("Breakfast Program", screen.getDiningViewModel().selectedItem.value?.name)
        assertEquals(listOf(1, "2026-12-14", "Breakfast burrito"), listOf(list.childCount, day.name, day.breakfast))
    }
}
