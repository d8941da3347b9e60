/*
 * Binds the attachment viewer layout to a view model from the entry activity. The test fills the
 * view model's current item, list and navigation flags by hand, then checks what the binding loads
 * into the web view and toolbar before and after the floating button is tapped. The web view's
 * shadow records the last URL loaded and the last HTML data, which is how each attachment's
 * display is observed.
 */
package com.branelor.attachments

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.attachments.binding.AttachmentViewBindingImpl
import app.di.BackendRule
import app.di.Screens
import app.di.ViewModelMapTest
import attachments.AttachmentUI
import com.branelor.ruralvista.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * F4: a post's two attachments in the viewer's layout and binding, on the view model Hilt's factory hands out, filled
 * as the viewer fragment fills it: the document opens in the docs viewer, the next button shows the photo.
 */
@RunWith(RobolectricTestRunner::class)
class AttachmentViewViewModelTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theDocumentOpensInTheDocsViewerAndTheNextButtonShowsThePhoto() {
        // Both attachments point under the backend rule's base address.
        val base = server.backend.baseUrl()
        val worksheet = AttachmentUI(id = "a-1", fileName = "worksheet.pdf", publicUrl = "${base}files/worksheet.pdf", mimeType = "application/pdf")
        val photo = AttachmentUI(id = "a-2", fileName = "ruler.png", publicUrl = "${base}files/ruler.png", mimeType = "image/png")
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[AttachmentViewViewModel::class.java]
        // Describes a viewer on the first of two items: a next item, no previous one.
        viewModel.currentAttachment.value = worksheet
        viewModel.attachments.value = listOf(worksheet, photo)
        viewModel.hasNext.value = true
        viewModel.hasPrevious.value = false
        val binding = AttachmentViewBindingImpl(LayoutInflater.from(activity).inflate(R.layout.attachment_viewer_fragment, null))
        activity.setContentView(binding.root)
        // Without a lifecycle owner the binding would not observe the view model's LiveData, and
        // the changes after the tap would never reach the views.
        binding.lifecycleOwner = activity
        binding.setViewModel(viewModel)
        // Evaluates the bindings now rather than on the next frame, so the web view has loaded
        // before the assertions.
        binding.executePendingBindings()

        val web = shadowOf(binding.webView)
        // A PDF is loaded through the docs viewer, with its public URL appended unencoded as the
        // url parameter.
        assertEquals("https://docs.google.com/viewerng/viewer?url=${base}files/worksheet.pdf", web.lastLoadedUrl)
        assertEquals("worksheet.pdf", binding.toolbar!!.title)

        Screens.tap(binding.floatingButton!!)
        // Delivers the click's updates on the main looper; the bindings are then executed again to
        // apply them.
        ShadowLooper.idleMainLooper()
        binding.executePendingBindings()
        assertEquals("ruler.png", binding.toolbar!!.title)
        // An image is shown as loaded HTML data holding an img tag, not as a URL load.
        assertTrue(web.lastLoadData.data.contains("<img src=\"${base}files/ruler.png\""))
        // On the second of two items the flags flip: no next, a previous.
        assertEquals(false, viewModel.hasNext.value)
        assertEquals(true, viewModel.hasPrevious.value)
    }
}
