package com.branelor.imageeditor

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.provider.MediaStore
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.di.BackendRule
import com.branelor.ruralvista.stubs.BackendRoute
import app.di.Screens
import app.di.signInOnScreen
import app.imageeditor.ui.ImageEdit
import app.submission.binding.AttachmentItemBinding
import com.branelor.app.main.activity.MainActivity
import com.branelor.attachments.AttachmentsBottomSheetDialog
import com.branelor.ruralvista.R
import com.branelor.submit.assignment.SubmitAssignmentFragment
import com.branelor.submit.assignment.openSheet
import com.branelor.submit.assignment.openSubmitScreen
import com.bumptech.glide.request.Request
import java.io.File
import java.io.FileNotFoundException
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** F6 from the app's start: the submit screen's attach button opens the attachments sheet, whose gallery photo is
 * cropped and described in the image editor, then uploaded with its alt text and added to the submission. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageEditorActivityTest {

    @get:Rule
    val server = BackendRule()

    /** From the app's start to the attachments sheet of asg-1's submit screen. */
    private fun openAttachmentsSheet(): Triple<MainActivity, SubmitAssignmentFragment, AttachmentsBottomSheetDialog> {
        val activity = signInOnScreen()
        val submit = activity.openSubmitScreen()
        return Triple(activity, submit, submit.openSheet())
    }

    @Test
    fun aGalleryPhotoIsCroppedDescribedAndAttached() {
        val (activity, submit, sheet) = openAttachmentsSheet()

        // the sheet's gallery photo option starts the editor, which asks the system's picker for an image
        Screens.tap(sheet.binding.cancelButton)
        val opened = shadowOf(activity).nextStartedActivityForResult
        assertFalse(opened.intent.getBooleanExtra("openCamera", true))
        val editor = Robolectric.buildActivity(ImageEditorActivity::class.java, opened.intent).setup().visible().get()
        val chooser = shadowOf(editor).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        val photo = File(editor.cacheDir, "barn.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(editor).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        Screens.await { editor.viewModel.images.value?.size == 1 }
        val shown = editor.binding.cropImageView.getCroppedImage()!!
        assertEquals(40f / 30, shown.width.toFloat() / shown.height, 0.01f)

        // the alt text is required before Done (the binding's deleteButton)
        assertEquals("Alt text *" to "Describe the image", editor.binding.emptyText.text.toString() to editor.binding.altTextInput.hint.toString())
        assertEquals("Done", editor.binding.deleteButton.text.toString())
        assertFalse(editor.binding.deleteButton.isEnabled)
        editor.binding.altTextInput.setText("Red barn by the school garden")
        assertTrue(editor.binding.deleteButton.isEnabled)

        // crop to the left half once the editor shows the photo it selected (loadImage; its load resets the crop
        // window), a second on: the cropped photo's file is named by the time
        Screens.await { (editor.binding.cropImageView.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? Request)?.isComplete == true }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val picked = editor.viewModel.images.value!![0].imageFile
        editor.binding.toolbar.menu.performIdentifierAction(R.id.crop_menu, 0)
        assertTrue(editor.binding.cropImageView.isShowCropOverlay)
        editor.binding.cropImageView.setCropRect(Rect(0, 0, 20, 30))
        assertEquals("Apply" to "Cancel", editor.binding.cancelButton.text.toString() to editor.binding.saveButton.text.toString())
        Screens.tap(editor.binding.cancelButton) // the binding's cancelButton applies the crop (saveButton cancels it)
        Screens.await { editor.viewModel.images.value!![0].imageFile != picked }
        val edited = editor.viewModel.images.value!![0]
        assertEquals(20, BitmapFactory.decodeFile(edited.imageFile!!.path).width)
        assertEquals("Red barn by the school garden", edited.imageDescription)

        // Done hands the edited image and its alt text back to the sheet, which uploads it
        Screens.tap(editor.binding.deleteButton)
        assertTrue(editor.isFinishing)
        val result = shadowOf(editor).resultIntent
        assertEquals("Red barn by the school garden", result.getParcelableArrayListExtra<ImageEdit>("images")!!.single().imageDescription)
        attach(activity, submit, sheet, opened.intent, editor, 20 to 30)
    }

    @Test
    fun aCameraPhotoIsDescribedAndAttached() {
        val (activity, submit, sheet) = openAttachmentsSheet()

        // the sheet's camera option starts the editor, which asks the camera for a photo in its own file
        Screens.tap(sheet.binding.saveButton)
        val opened = shadowOf(activity).nextStartedActivityForResult
        assertTrue(opened.intent.getBooleanExtra("openCamera", false))
        val editor = Robolectric.buildActivity(ImageEditorActivity::class.java, opened.intent).setup().visible().get()
        val camera = shadowOf(editor).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)

        // the camera writes its photo through the app's file provider and answers OK
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("com.branelor.ruralvista.provider", output.authority)
        editor.contentResolver.openOutputStream(output)!!.use {
            Bitmap.createBitmap(36, 24, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        shadowOf(editor).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        Screens.await { editor.viewModel.images.value?.size == 1 }
        // the photo shows fitted to the editor's crop view, in its own 3:2 shape
        val shown = editor.binding.cropImageView.getCroppedImage()!!
        assertEquals(36f / 24, shown.width.toFloat() / shown.height, 0.01f)

        editor.binding.altTextInput.setText("The science fair poster")
        Screens.tap(editor.binding.deleteButton)
        assertTrue(editor.isFinishing)
        attach(activity, submit, sheet, opened.intent, editor, 36 to 24)
    }

    @Test
    fun theEditorAsksBeforeItIsLeftAndClosesWithNoPhotoPicked() {
        val (activity, _, sheet) = openAttachmentsSheet()
        Screens.tap(sheet.binding.cancelButton)
        val opened = shadowOf(activity).nextStartedActivityForResult

        // a picker closed with no photo closes the editor with nothing
        val empty = Robolectric.buildActivity(ImageEditorActivity::class.java, opened.intent).setup().get()
        shadowOf(empty).receiveResult(shadowOf(empty).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertTrue(empty.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(empty).resultCode)

        val editor = Robolectric.buildActivity(ImageEditorActivity::class.java, opened.intent).setup().visible().get()
        // back asks before leaving: No stays, Yes closes the editor with nothing
        editor.onBackPressed()
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(editor.isFinishing)
        editor.onBackPressed()
        answer(DialogInterface.BUTTON_POSITIVE)
        assertTrue(editor.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).resultCode)
    }

    private fun answer(button: Int) {
        Screens.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(button))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun anUploadThatFailsClosesTheSheetWithItsErrorAndAttachesNothing() {
        val (activity, submit, sheet) = openAttachmentsSheet()
        BackendRoute.pointAt("http://127.0.0.1:1/") // the upload can't reach the backend
        returnEditedPhoto(activity, sheet)
        Screens.await { !sheet.isAdded }
        BackendRoute.pointAt(server.backend.baseUrl())

        assertEquals(activity.getString(R.string.error_message), sheet.viewModel.messageEvent.value)
        assertEquals(null, sheet.viewModel.attachmentAdded.value)
        assertTrue(submit.viewModel.attachmentsFlow.value.isEmpty())
    }

    /** A photo edited and uploaded for asg-1's submission, listed in its draft: the screens and the upload's address. */
    private fun uploadDraftPhoto(): Triple<MainActivity, SubmitAssignmentFragment, URL> {
        val (activity, submit, sheet) = openAttachmentsSheet()
        returnEditedPhoto(activity, sheet)
        Screens.await { submit.binding.recyclerList.childCount == 1 }
        val uploaded = URL(submit.viewModel.attachmentsFlow.value.single().public_url)
        uploaded.openStream().close()
        return Triple(activity, submit, uploaded)
    }

    /** The backend no longer serves [uploaded]. */
    private fun assertDeleted(uploaded: URL) {
        Screens.await { runCatching { uploaded.openStream().close() }.isFailure }
        assertTrue(runCatching { uploaded.openStream().close() }.exceptionOrNull() is FileNotFoundException)
    }

    @Test
    fun aPhotoUploadedForASubmissionLeftUnsentLeavesTheBackend() {
        val (activity, _, uploaded) = uploadDraftPhoto()

        // back leaves the submission unsent: the photo uploaded for it is deleted
        activity.onBackPressedDispatcher.onBackPressed()
        assertDeleted(uploaded)
    }

    @Test
    fun aPhotoRemovedFromTheDraftLeavesItAndTheBackend() {
        val (_, submit, uploaded) = uploadDraftPhoto()

        // the draft row's delete button takes the photo off the submission and deletes its upload
        Screens.tap(DataBindingUtil.getBinding<AttachmentItemBinding>(submit.binding.recyclerList.getChildAt(0))!!.deleteButton)
        assertDeleted(uploaded)
        Screens.await { submit.binding.recyclerList.childCount == 0 }
        assertTrue(submit.viewModel.attachmentsFlow.value.isEmpty())
    }

    /** The editor's result goes back to the sheet, which uploads the photo and closes; the submission has it. */
    private fun attach(activity: MainActivity, submit: SubmitAssignmentFragment, sheet: AttachmentsBottomSheetDialog,
                       opened: Intent, editor: ImageEditorActivity, size: Pair<Int, Int>) {
        shadowOf(activity).receiveResult(opened, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        Screens.await { sheet.viewModel.attachmentAdded.value != null }
        val attachment = sheet.viewModel.attachmentAdded.value!!
        val uploaded = URL(attachment.public_url).openStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(size, uploaded.width to uploaded.height)
        Screens.await { submit.viewModel.attachmentsFlow.value.isNotEmpty() } // the sheet closes itself once the upload is in
        assertTrue(sheet.isRemoving || !sheet.isAdded)
        assertEquals(listOf(attachment.id), submit.viewModel.attachmentsFlow.value.map { it.id })
    }
}

/** The sheet's camera option answered by the editor with a photo described as [description], which the sheet then uploads. */
internal fun returnEditedPhoto(activity: MainActivity, sheet: AttachmentsBottomSheetDialog, description: String = "The science fair poster") {
    Screens.tap(sheet.binding.saveButton)
    val opened = shadowOf(activity).nextStartedActivityForResult
    val photo = File(activity.cacheDir, "poster.png").apply {
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
    val edited = ImageEdit(Uri.fromFile(photo), "", description, false, 0, photo)
    shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("images", arrayListOf(edited)))
}
