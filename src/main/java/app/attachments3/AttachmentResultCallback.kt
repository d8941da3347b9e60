/*
 * Handles results from activities launched by the attachments bottom sheet, and index picks which
 * launcher's result is handled. Every branch acts only on RESULT_OK and checks the picked uri with
 * dialog.isValidAttachment. A valid pick turns off the dialog's buttons and starts the
 * stream/upload work on an IO coroutine in the dialog's lifecycleScope. An invalid pick turns the
 * buttons back on, and in the "forms_attachments" section it also closes the sheet.
 */
package app.attachments3

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.branelor.attachments.AttachmentsBottomSheetDialog
import com.branelor.ruralvista.R
import app.core.AppUtilsKt
import app.imageeditor.ui.ImageEdit
import app.ui.showSnackbarResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * index 0 handles an image-editor result that carries an "images" list. Index 1 passes a returned
 * uri to ResolveUriContinuation. Any other value passes the uri and its file name to
 * OpenStreamContinuation.
 */
class AttachmentResultCallback(private val dialog: AttachmentsBottomSheetDialog, private val index: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(activityResult: ActivityResult) {
        when (index) {
            0 -> {
                var num: Int = Activity.RESULT_OK
                if (activityResult.resultCode == num) {
                    val intent: android.content.Intent? = activityResult.data
                    var edits: ArrayList<ImageEdit>? =
                            intent?.getParcelableArrayListExtra("images")
                    // A missing "images" extra and an empty list both become false here, so both
                    // show the error snackbar and stop.
                    if (!AppUtilsKt.orFalse(edits?.isNotEmpty())) {
                        this.dialog.binding.root.showSnackbarResource(
                            R.string.error_message,
                            true)
                        return 
                    }
                    // Only the first edited image is used; any further entries in the list are
                    // ignored.
                    edits?.getOrNull(0)?.let { attachment ->
                        if (this.dialog.isValidAttachment(attachment.uri)) {
                            // Buttons stay off while the background work runs, so a second pick
                            // can't start an overlapping upload.
                            this.dialog.setButtonsEnabled(false)
                            this.dialog.lifecycleScope.launch(Dispatchers.IO) {
                                openAttachmentStreamJob(this, attachment, dialog)
                            }
                        } else {
                            this.dialog.setButtonsEnabled(true)
                            // Only the forms section closes the sheet on an invalid pick;
                            // elsewhere the sheet stays open with its buttons enabled.
                            if (this.dialog.requireArguments().getString(
                                    "sectionName"
                                ) == "forms_attachments"
                            ) {
                                this.dialog.dismiss()
                            }
                        }
                    }
                }
                // This return keeps the index-0 result from falling into the shared handling
                // below.
                return 
            }

            1 -> {
                var activityResultCode: Int = Activity.RESULT_OK
                if (activityResult.resultCode == activityResultCode) {
                    val returnedIntent: Intent? = activityResult.data
                    (returnedIntent?.data)?.let { uri ->
                        if (this.dialog.isValidAttachment(uri)) {
                            this.dialog.setButtonsEnabled(false)
                            // Unlike the other branches, an invalid pick here never closes the
                            // sheet.
                            this.dialog.lifecycleScope.launch(Dispatchers.IO, block = ResolveUriContinuation(dialog, uri, null) as suspend CoroutineScope.() -> Unit)
                        } else {
                            this.dialog.setButtonsEnabled(true)
                        }
                    }
                }
                return 
            }
        }
        // Reached for every index other than 0 and 1.
        var resultCode: Int = Activity.RESULT_OK
        if (activityResult.resultCode == resultCode) {
            val returnData: Intent? = activityResult.data
            (returnData?.data)?.let { uri ->
                val fileName: String = this.dialog.getFileName(uri)
                if (this.dialog.isValidAttachment(uri)) {
                    this.dialog.setButtonsEnabled(false)
                    this.dialog.lifecycleScope.launch(Dispatchers.IO, block = OpenStreamContinuation(dialog, uri, fileName, null) as suspend CoroutineScope.() -> Unit)
                } else {
                    this.dialog.setButtonsEnabled(true)
                    if (this.dialog.requireArguments()
                            .getString("sectionName") == "forms_attachments"
                    ) {
                        this.dialog.dismiss()
                    }
                }
            }
        }
    }
}
