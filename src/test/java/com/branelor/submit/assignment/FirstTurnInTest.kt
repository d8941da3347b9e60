package com.branelor.submit.assignment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.di.BackendRule
import app.di.Screens
import app.di.signInOnScreen
import app.submission.binding.SubmitAssignmentBinding
import com.branelor.classwork.ui.ClassworkListFragment
import com.branelor.imageeditor.returnEditedPhoto
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** D6 (with F1, F2, F6) from the app's start: asg-1, which Leo has no submission for yet (the seed's is dropped), is
 * turned in with a typed response, a picked file, an inserted link (a malformed one refused first) and a described photo;
 * the backend holds all four. */
@RunWith(RobolectricTestRunner::class)
class FirstTurnInTest {

    @get:Rule
    val server = BackendRule { data ->
        val submissions = data.getAsJsonArray("assignment_submissions")
        submissions.remove(submissions.single { it.asJsonObject["assignmentId"].asString == "asg-1" })
    }

    @Test
    fun anAssignmentWithNoSubmissionIsTurnedInWithAResponseAFileALinkAndADescribedPhoto() {
        val activity = signInOnScreen()
        val submit = activity.openSubmitScreen()
        (submit.binding as SubmitAssignmentBinding).commentField.setText("Both sides, with my notes.")

        // a PDF from the system's document picker
        Screens.tap(submit.openSheet().binding.downloadButton)
        val picker = shadowOf(activity).nextStartedActivityForResult
        val pdf = File(activity.cacheDir, "notes.pdf").apply { writeText("%PDF-1.4 notes") }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        Screens.await { (submit.binding.recyclerList.adapter?.itemCount ?: 0) == 1 }

        // a link from the insert-link dialog, which goes with the sheet once it closes
        val sheet = submit.openSheet()
        Screens.tap(sheet.binding.removeButton)
        val insert = Screens.shown<com.branelor.attachments.InsertLinkBottomSheetDialog>(activity) { it.view != null }
        // a malformed link is refused: the add button stays off and, tapped, marks the field; the dialog stays
        insert.binding.linkInput.setText("example.org/place value")
        assertFalse(insert.binding.addLinkButton.isEnabled)
        Screens.tap(insert.binding.addLinkButton)
        assertTrue(insert.isAdded && insert.binding.linkInput.hasError)
        insert.binding.linkInput.setText("https://www.example.org/place-value")
        Screens.tap(insert.binding.addLinkButton)
        sheet.dismiss()
        Screens.await { (submit.binding.recyclerList.adapter?.itemCount ?: 0) == 2 }

        // a photo the image editor hands back with its description
        val photoSheet = submit.openSheet()
        returnEditedPhoto(activity, photoSheet, "Side two of the worksheet")
        Screens.await { (submit.binding.recyclerList.adapter?.itemCount ?: 0) == 3 }
        assertEquals("Side two of the worksheet", submit.viewModel.attachmentsFlow.value.last().alt_text)

        Screens.tap(submit.binding.submitButton)
        Screens.shown<ClassworkListFragment>(activity)

        val sent = submit.lastTurnIn()
        assertEquals("Both sides, with my notes.", sent.content)
        assertEquals(listOf("notes.pdf", "https://www.example.org/place-value"), sent.attachments!!.take(2).map { it.fileName })
        assertEquals("image/png" to "Side two of the worksheet", sent.attachments!![2].run { mimeType to altText })
    }
}
