/*
 * Exercises the attachments dialog view model that the rooms session rule hands out. Before each
 * test, setUp gives it an empty attachment list and a folder path. One test uploads a picked
 * document and follows it to the backend, one uploads a type the backend refuses, and one fills
 * the link list to its limit. Uploads finish asynchronously, so those tests poll the view model's
 * LiveData through the session.
 */
package com.branelor.attachments

import android.net.Uri
import app.attachments3.DocumentItem
import app.attachments3.LinkAttachment
import app.classroom.RoomsSession
import com.branelor.attachments.provider.domain.Attachment
import java.io.File
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** F1, F2 from the app's start: the attachments dialog's view model Hilt's factory hands out, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class AttachmentsDialogViewModelTest {

    /**
     * The rule supplies the activity, the backend address and the view model used below.
     */
    @get:Rule
    val session = RoomsSession("2041:c-math2", "Math 2")
    private lateinit var viewModel: AttachmentsDialogViewModel

    @Before
    fun setUp() {
        viewModel = session.viewModel(AttachmentsDialogViewModel::class.java)
        // as the dialog sets it up from its arguments
        viewModel.attachmentList.value = arrayListOf()
        viewModel.folderPath.value = "rooms"
    }

    @Test
    fun aPickedDocumentIsUploadedAndListed() {
        val bytes = "Permission slip, signed.".toByteArray()
        val picked = File(session.activity.cacheDir, "picked.pdf").apply { writeBytes(bytes) }
        val dir = File(session.activity.filesDir, "Pictures").apply { mkdirs() }

        // The stream, the directory, the document item, the display name and the byte count of
        // what was written all describe the same picked file.
        viewModel.uploadAttachment(picked.inputStream(), dir.path, DocumentItem(Uri.fromFile(picked), "slip.pdf"), "slip.pdf", bytes.size.toLong())
        // attachmentAdded is set only once the upload has finished.
        session.await { viewModel.attachmentAdded.value != null }

        val added: Attachment = viewModel.attachmentAdded.value!!
        assertEquals("slip.pdf", added.fileName)
        assertEquals("application/pdf", added.mime_type)
        assertEquals(listOf(added), viewModel.attachmentList.value)
        // The URL is the failure message, so a mismatch shows where the file went.
        assertTrue(added.public_url, added.public_url.startsWith(session.backend.baseUrl() + "files/"))
        // Reading the public URL back proves the uploaded bytes are the picked ones.
        assertArrayEquals(bytes, URL(added.public_url).readBytes())
    }

    @Test
    fun aTypeTheBackendRefusesIsNotListed() {
        val picked = File(session.activity.cacheDir, "tool.exe").apply { writeBytes(byteArrayOf(77, 90)) }
        val dir = File(session.activity.filesDir, "Pictures").apply { mkdirs() }

        viewModel.uploadAttachment(picked.inputStream(), dir.path, DocumentItem(Uri.fromFile(picked), "tool.exe"), "tool.exe", 2L)
        // The upload's end is read from submitting being reported false, since a refused type sets
        // no added attachment to wait on.
        session.await { viewModel.isSubmitting.value == false }

        assertEquals(false, viewModel.isSubmitting.value)
        assertTrue(viewModel.attachmentList.value!!.isEmpty())
        assertEquals(null, viewModel.attachmentAdded.value)
    }

    @Test
    fun linksAreAddedUpToTheLimit() {
        // Ten links, the most the list takes.
        for (n in 1..10) {
            viewModel.addLink(LinkAttachment("https://example.org/reading-$n"))
        }
        assertEquals(10, viewModel.links.value!!.size)
        assertEquals("https://example.org/reading-10", viewModel.linkAdded.value!!.url)
        // The limit flag is already set at exactly ten.
        assertEquals(true, viewModel.attachmentLimitReached.value)

        // An eleventh link, a Drive one, is dropped: the count stays ten and no Drive link is
        // listed.
        viewModel.addLink(LinkAttachment("https://drive.google.com/file/d/11/view"))

        assertEquals(10, viewModel.links.value!!.size)
        assertFalse(viewModel.links.value!!.any { it.url.contains("drive.google.com") })
    }
}
