/*
 * Opens an input stream for an edited image's uri and passes it to UploadContinuation on the main
 * dispatcher, together with the image and a display name. It is launched from an IO coroutine, so
 * the content-resolver calls run off the main thread.
 */
package app.attachments3

import app.imageeditor.ui.ImageEdit
import com.branelor.attachments.AttachmentsBottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun openAttachmentStreamJob(scope: CoroutineScope, attachment: ImageEdit, dialog: AttachmentsBottomSheetDialog) {
    val uri = attachment.uri
    val stream = dialog.requireContext().getContentResolver().openInputStream(uri)
    // A "file" uri uses its last path segment, or an empty string if it has none. Any other
    // scheme, such as content, gets its name from dialog.getFileName.
    val lastPathSegment = if (uri.getScheme() == "file") {
        uri.getLastPathSegment() ?: ""
    } else {
        dialog.getFileName(uri)
    }
    scope.launch(Dispatchers.Main, block = UploadContinuation(dialog, stream, attachment, lastPathSegment, uri, null) as suspend CoroutineScope.() -> Unit)
}
