package com.branelor.attachments

import androidx.databinding.DataBindingUtil
import app.di.BackendRule
import app.di.Screens
import app.di.signInOnScreen
import app.submission.binding.AttachmentItemBinding
import com.branelor.classwork.ui.ClassworkListFragment
import com.branelor.submit.assignment.lastTurnIn
import com.branelor.submit.assignment.openSheet
import com.branelor.submit.assignment.openSubmitScreen
import com.branelor.submit.assignment.submitButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** F2 and F3 from the app's start: the submit screen's attachments sheet names its options; its link button's dialog
 * adds a web link and its drive button's Drive-link dialog a Drive link (another web address refused first); the sheet
 * closed by back, both join the draft and the turn-in takes them to the backend. */
@RunWith(RobolectricTestRunner::class)
class GoogleDriveLinkBottomSheetDialogTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theLinksInsertedAreAllTurnedInWhenTheSheetIsClosedByBack() {
        val activity = signInOnScreen()
        val submit = activity.openSubmitScreen()
        val sheet = submit.openSheet()
        val options = with(sheet.binding) { listOf(saveButton, cancelButton, confirmButton, downloadButton, removeButton, retryButton) }
        assertEquals(listOf("Take a photo", "Choose a photo", "Choose a video", "Choose a document", "Insert a link", "Add a Google Drive link"),
            options.map { it.text.toString() })
        assertTrue(options.all { it.icon != null })

        Screens.tap(sheet.binding.removeButton)
        val insert = Screens.shown<InsertLinkBottomSheetDialog>(activity) { it.view != null }
        assertEquals("Link", insert.binding.linkInput.hint.toString())
        val page = "https://www.example.org/leaves"
        insert.binding.linkInput.setText(page)
        Screens.tap(insert.binding.addLinkButton)

        Screens.tap(sheet.binding.retryButton)
        val drive = Screens.shown<GoogleDriveLinkBottomSheetDialog>(activity) { it.view != null }
        assertEquals("Google Drive link", drive.binding.linkInput.hint.toString())
        // a web address that isn't a Drive one is refused (isGoogleDriveUrl): the dialog stays, its field marked
        drive.binding.linkInput.setText("https://www.example.org/leaf.doc")
        Screens.tap(drive.binding.addLinkButton)
        assertTrue(drive.isAdded && drive.binding.linkInput.hasError)

        val url = "https://drive.google.com/file/d/1a2b/view"
        drive.binding.linkInput.setText(url)
        Screens.tap(drive.binding.addLinkButton)
        sheet.requireDialog().onBackPressed()
        // both join the draft's list, its first row named by the first link
        Screens.await { submit.binding.recyclerList.adapter!!.itemCount == 2 }
        assertEquals(2, submit.binding.recyclerList.adapter!!.itemCount)
        assertEquals(page, DataBindingUtil.getBinding<AttachmentItemBinding>(submit.binding.recyclerList.getChildAt(0))!!.nameText.text.toString())

        Screens.tap(submit.binding.submitButton)
        Screens.shown<ClassworkListFragment>(activity)
        assertEquals(listOf(page, url), submit.lastTurnIn().attachments!!.map { it.fileName })
    }
}
