package com.branelor.attachments

import app.attachments2.AttachmentsHelper
import app.di.BackendRule
import app.di.ViewModelMapTest
import com.branelor.attachments.provider.domain.Attachment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** F1's limits: the attachments sheet turns its options off once the picked files reach the section's limits. */
@RunWith(RobolectricTestRunner::class)
class AttachmentsBottomSheetDialogTest {

    @get:Rule
    val server = BackendRule()

    private fun sheet(picked: List<Attachment>, documentsLimit: Int = 0): AttachmentsBottomSheetDialog {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        AttachmentsHelper.showAttachmentsSheet(activity.supportFragmentManager, attachmentsList = ArrayList(picked),
            sectionName = "assignments", attachmentListener = { _, _ -> }, documentsLimit = documentsLimit)
        ShadowLooper.idleMainLooper()
        return activity.supportFragmentManager.fragments.filterIsInstance<AttachmentsBottomSheetDialog>().single()
    }

    private fun file(n: Int, mime: String) = Attachment(id = "a$n", fileName = "file$n", mime_type = mime, isFlagged = false)

    /** The camera, gallery, documents and media options (the binding's save, cancel, download and confirm buttons). */
    private fun options(sheet: AttachmentsBottomSheetDialog) = with(sheet.binding) {
        listOf(saveButton, cancelButton, downloadButton, confirmButton).map { it.isEnabled }
    }

    @Test
    fun theOptionsTurnOffAtTheLimits() {
        // with no limits of its own, the section takes up to ten files, documents among them
        assertEquals(listOf(true, true, true, true), options(sheet((1..9).map { file(it, "image/png") })))
        assertEquals(listOf(false, false, false, false), options(sheet((1..10).map { file(it, "image/png") })))

        // a document limit turns off only the documents option
        val documents = sheet(listOf(file(1, "application/pdf"), file(2, "application/pdf"), file(3, "image/png")), documentsLimit = 2)
        assertEquals(listOf(true, true, false, true), options(documents))
    }
}
