/*
 * Checks what the Documents section does with one file, the school calendar, through the real
 * screens against the test backend: tapping its row opens a web preview of its asset path, and the
 * options sheet reached from the row's more button or from the preview's toolbar shares, copies,
 * opens and downloads its link. Downloads are checked in Robolectric's DownloadManager shadow,
 * whose request status the test sets and then reports by broadcasting the completion intent. Each
 * test starts from calendarRow or a sign-in and finds rows by their shown text, not by position.
 */
package com.branelor.materials.documents.ui

import android.app.DownloadManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import android.view.View
import androidx.databinding.DataBindingUtil
import app.documents.databinding.DocumentFileBinding
import app.di.BackendRule
import app.di.Screens
import app.di.Screens.openSection
import app.di.signInOnScreen
import com.branelor.app.home.ui.HomeFragment
import com.branelor.app.main.activity.MainActivity
import com.google.android.material.R as MaterialR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import com.branelor.ruralvista.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** C14/F7 from the app's start: a document tapped in the Documents section opens its preview; from its options sheet, or the preview's, it downloads. */
@RunWith(RobolectricTestRunner::class)
class DocumentActionsTest {

    /**
     * The expected download and share links are built from this backend's baseUrl, so they follow
     * the address it serves on.
     */
    @get:Rule
    val server = BackendRule()

    /** The Documents section of the default school (101, section 1019): its list and the row of the calendar file. */
    private fun calendarRow(): Pair<DocumentsFragment, View> {
        val activity = Screens.start()
        activity.openSection("Lincoln Elementary", "Documents")
        val list = Screens.shown<DocumentsFragment>(activity) { it.binding.recyclerView.childCount > 0 }
        val rows = list.binding.recyclerView
        // Only rows currently laid out in the RecyclerView are searched; first throws if none of
        // them shows the calendar's name.
        return list to (0 until rows.childCount).map { rows.getChildAt(it) }.first { "School Calendar 2026-27.pdf" in it.texts() }
    }

    @Test
    fun aTappedDocumentOpensItsPreview() {
        val (list, row) = calendarRow()
        Screens.tap(row)
        val preview = Screens.shown<DocumentPreviewFragment>(list.requireActivity() as MainActivity) {
            // The wait ends only once the web view has been asked to load a URL, not merely when
            // the fragment shows.
            shadowOf(it.binding.webView).lastLoadedUrl != null
        }
        assertEquals("School Calendar 2026-27.pdf", preview.binding.toolbar.title)
        // The first argument is the failure message, so a failure prints the URL actually loaded;
        // only the asset path is checked, not the host.
        assertTrue(shadowOf(preview.binding.webView).lastLoadedUrl, shadowOf(preview.binding.webView).lastLoadedUrl.contains("assets/docs/calendar.pdf"))
    }

    /** [row]'s options sheet, as its more button opens it. */
    private fun optionsSheet(list: DocumentsFragment, row: View): DocumentsBottomSheetDialog {
        val more = DataBindingUtil.getBinding<DocumentFileBinding>(row)!!.downloadButton
        // The row's downloadButton serves as its more button and must carry an icon before it is
        // tapped.
        assertNotNull(more.icon)
        Screens.tap(more)
        // view is checked before binding, so the sheet's binding is read only once its view
        // exists.
        Screens.await { list.childFragmentManager.fragments.any { it is DocumentsBottomSheetDialog && it.view != null && it.binding.downloadBtn.isShown } }
        // single() fails if a sheet from an earlier tap is still attached, so the second call in
        // the download test needs the first sheet gone.
        return list.childFragmentManager.fragments.filterIsInstance<DocumentsBottomSheetDialog>().single()
    }

    @Test
    fun downloadFromTheOptionsSheetEnqueuesTheServedFile() {
        val (list, row) = calendarRow()
        val sheet = optionsSheet(list, row)
        assertEquals("School Calendar 2026-27.pdf", sheet.binding.title.text.toString())
        // a section's file has no details to show: its sheet offers what works for it, no View details
        assertEquals(listOf("Share", "Download", "Open link", "Copy link"),
            sheet.binding.run { listOf(shareFileBtn, downloadBtn, btnOpenLink, copyLinkBtn, viewDetailsBtn) }.filter { it.isShown }.map { it.text.toString() })
        Screens.tap(sheet.binding.downloadBtn)
        val downloads = shadowOf(list.requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        Screens.await { downloads.requestCount > 0 }
        // The request is looked up by the id the fragment's downloadFileManager kept, so this ties
        // that id to the enqueued URL.
        assertEquals(server.backend.baseUrl() + "assets/docs/calendar.pdf", shadowOf(downloads.getRequest(list.downloadFileManager.downloadId)).uri.toString())

        // the download finished shows its message; downloaded again and failed, its own
        finish(list, DownloadManager.STATUS_SUCCESSFUL, "Success file download")
        // A second download through a fresh sheet makes two requests; finish reads downloadId when
        // called, so it targets the newer one.
        Screens.tap(optionsSheet(list, row).binding.downloadBtn)
        Screens.await { downloads.requestCount == 2 }
        finish(list, DownloadManager.STATUS_FAILED, "Can't download the file")
    }

    /** C14: the sheet's Share hands the file's link to the share chooser, Copy link puts it on the clipboard, Open link opens it in the preview. */
    @Test
    fun theOptionsSheetSharesCopiesAndOpensTheFilesLink() {
        val (list, row) = calendarRow()
        val sheet = optionsSheet(list, row)
        val link = server.backend.baseUrl() + "assets/docs/calendar.pdf"
        Screens.tap(sheet.binding.shareFileBtn)
        val chooser = shadowOf(list.requireActivity()).nextStartedActivity
        // The chooser wraps the share intent in EXTRA_INTENT, and the link travels as that
        // intent's EXTRA_TEXT.
        assertEquals(Intent.ACTION_CHOOSER to link, chooser.action to chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        Screens.tap(sheet.binding.copyLinkBtn)
        val clipboard = list.requireContext().getSystemService(ClipboardManager::class.java)
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Open link is checked by the URL the preview loads, as for a row's tap.
        Screens.tap(sheet.binding.btnOpenLink)
        val preview = Screens.shown<DocumentPreviewFragment>(list.requireActivity() as MainActivity) { shadowOf(it.binding.webView).lastLoadedUrl != null }
        assertTrue(shadowOf(preview.binding.webView).lastLoadedUrl, shadowOf(preview.binding.webView).lastLoadedUrl.contains("assets/docs/calendar.pdf"))
    }

    /** [list]'s last download ended with [status], as the DownloadManager tells it: the screen shows [message]. */
    private fun finish(list: DocumentsFragment, status: Int, message: String) {
        val id = list.downloadFileManager.downloadId
        // The status is set on the shadow's request before the broadcast, so whatever handles the
        // broadcast finds the request already finished.
        shadowOf(shadowOf(list.downloadFileManager.downloadManager).getRequest(id)).status = status
        // setPackage limits the broadcast to the app's own package, and EXTRA_DOWNLOAD_ID names
        // the request as the system's completion broadcast does.
        list.requireContext().sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id)
            .setPackage(list.requireContext().packageName))
        // The safe calls give null while no snackbar is shown, so await keeps polling until the
        // expected text appears.
        val shown = { list.requireActivity().window.decorView.findViewById<TextView>(MaterialR.id.snackbar_text)?.text?.toString() }
        Screens.await { shown() == message }
        assertEquals(message, shown())
    }

    /** After a sign-in and the switch back to School, a section file's preview sheet offers what its list sheet offers (failed before: Download and View details, whose details are empty). */
    @Test
    fun afterASignInASectionFilesPreviewSheetOffersWhatItsListSheetOffers() {
        val activity = signInOnScreen()
        Screens.tap(activity.binding.notificationsSwitch)
        Screens.shown<HomeFragment>(activity)
        activity.openSection("Lincoln Elementary", "Documents")
        val list = Screens.shown<DocumentsFragment>(activity) { it.binding.recyclerView.childCount > 0 }
        Screens.tap((0 until list.binding.recyclerView.childCount).map { list.binding.recyclerView.getChildAt(it) }.first { "School Calendar 2026-27.pdf" in it.texts() })
        val preview = Screens.shown<DocumentPreviewFragment>(activity)
        // Here the preview's more item is tapped as a toolbar view, while the last test triggers
        // it through the menu.
        Screens.tap(preview.binding.toolbar.findViewById(R.id.menu_more))
        Screens.await { preview.childFragmentManager.fragments.any { it is DocumentsBottomSheetDialog && it.view != null && it.binding.downloadBtn.isShown } }
        val sheet = preview.childFragmentManager.fragments.filterIsInstance<DocumentsBottomSheetDialog>().single()
        // The preview's sheet must show the same four options, in the same order, as the list's
        // sheet.
        assertEquals(listOf("Share", "Download", "Open link", "Copy link"),
            sheet.binding.run { listOf(shareFileBtn, downloadBtn, btnOpenLink, copyLinkBtn, viewDetailsBtn) }.filter { it.isShown }.map { it.text.toString() })
    }

    @Test
    fun thePreviewsMoreMenuDownloadsTheDocument() {
        val (list, row) = calendarRow()
        Screens.tap(row)
        val preview = Screens.shown<DocumentPreviewFragment>(list.requireActivity() as MainActivity)
        preview.binding.toolbar.menu.performIdentifierAction(R.id.menu_more, 0)
        // Only the sheet's view is awaited here, not the download button's visibility.
        Screens.await { preview.childFragmentManager.fragments.any { it is DocumentsBottomSheetDialog && it.view != null } }
        Screens.tap(preview.childFragmentManager.fragments.filterIsInstance<DocumentsBottomSheetDialog>().single().binding.downloadBtn)

        val downloads = shadowOf(preview.requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        Screens.await { downloads.requestCount > 0 }
        // The id comes from the preview's own downloadFileManager, so the preview must record the
        // download itself.
        assertEquals(server.backend.baseUrl() + "assets/docs/calendar.pdf", shadowOf(downloads.getRequest(preview.downloadFileManager.downloadId)).uri.toString())
    }
}
