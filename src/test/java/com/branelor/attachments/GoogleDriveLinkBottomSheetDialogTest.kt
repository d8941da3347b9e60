package com.branelor.attachments

import android.view.View
import androidx.databinding.DataBindingUtil
import app.di.BackendRule
import app.di.Screens
import app.di.startRoomsSession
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

/** F3 from the app's start: the submit screen's attachments sheet's drive button opens the Drive-link dialog, whose Drive
 * link (another web address refused first) the screen lists and the turn-in takes to the backend. */
@RunWith(RobolectricTestRunner::class)
class GoogleDriveLinkBottomSheetDialogTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun aDriveLinkIsInsertedAndTurnedIn() {
        val activity = startRoomsSession()
        val submit = activity.openSubmitScreen()
        val sheet = submit.openSheet()
        assertEquals(View.VISIBLE, sheet.binding.retryButton.visibility)
        sheet.binding.retryButton.performClick()
        val drive = Screens.shown<GoogleDriveLinkBottomSheetDialog>(activity) { it.view != null }

        // a web address that isn't a Drive one is refused (isGoogleDriveUrl): the dialog stays, its field marked
        drive.binding.linkInput.setText("https://www.example.org/leaf.doc")
        drive.binding.addLinkButton.performClick()
        assertTrue(drive.isAdded && drive.binding.linkInput.hasError)

        val url = "https://drive.google.com/file/d/1a2b/view"
        drive.binding.linkInput.setText(url)
        drive.binding.addLinkButton.performClick()
        sheet.dismiss()
        val shown = { submit.binding.recyclerList.getChildAt(0)?.let { DataBindingUtil.getBinding<AttachmentItemBinding>(it) }?.nameText?.text?.toString() }
        Screens.await { !shown().isNullOrEmpty() }
        assertEquals(1, submit.binding.recyclerList.childCount)
        assertEquals(url, shown())

        submit.binding.submitButton.performClick()
        Screens.shown<ClassworkListFragment>(activity)
        assertEquals(listOf(url), submit.lastTurnIn().attachments!!.map { it.fileName })
    }
}
