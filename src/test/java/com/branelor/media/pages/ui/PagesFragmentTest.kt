package com.branelor.media.pages.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import app.di.BackendRule
import app.di.Screens
import app.di.Screens.openSection
import com.branelor.ruralvista.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** C13 from the app's start: the default school's pages section opens on the pages screen, one tab a served page, the first page's HTML in the web view; a page whose content is an address loads it, and a document it offers opens in the viewer. */
@RunWith(RobolectricTestRunner::class)
class PagesFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun thePagesScreenShowsTheSectionsPages() {
        val activity = Screens.start()
        activity.openSection("Lincoln Elementary", "About Us")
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
        assertEquals("https://docs.google.com/gview?embedded=true&url=https%3A%2F%2Fdocs.google.com%2Fdocument%2Fd%2Fhandbook%2Fexport", page.lastLoadedUrl)
    }

    @Test
    fun aPagesFileInputTakesTheFilePickedInTheSystemsPicker() {
        val activity = Screens.start()
        activity.openSection("Lincoln Elementary", "About Us")
        val screen = Screens.shown<PagesFragment>(activity) { it.binding.tabLayout.tabCount == 3 }
        val chrome = shadowOf(screen.binding.webView).webChromeClient!!

        // the page's file input opens the picker its parameters make; the file picked goes back to the page
        var picked: List<Uri>? = null
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("application/pdf")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("application/pdf")
        }
        assertTrue(chrome.onShowFileChooser(screen.binding.webView, { picked = it?.toList() }, params))
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val file = Uri.parse("content://downloads/permit.pdf")
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(file))
        assertEquals(listOf(file), picked)

        // with no parameters there is no picker: the page is told so
        assertFalse(chrome.onShowFileChooser(screen.binding.webView, {}, null))
        assertEquals(activity.getString(R.string.file_chooser_error), ShadowToast.getTextOfLatestToast())
    }
}
