/*
 * Collects the pictures directory, a DocumentItem, a name and the file size for a picked uri, then
 * passes them with the stream to the view model's uploadAttachment.
 */
package app.attachments3

import android.net.Uri
import app.ui.getPicturesDirectoryPath
import com.branelor.attachments.AttachmentsBottomSheetDialog
import java.io.InputStream

fun uploadAttachmentJob(
    dialog: AttachmentsBottomSheetDialog,
    stream: InputStream?,
    fileName: String,
    uri: Uri
) {
    val model = dialog.viewModel
    val picturesDirectoryPath = dialog.getPicturesDirectoryPath()
    val document = DocumentItem(uri, fileName)
    // This name is looked up again from the uri; the fileName argument only goes into the
    // DocumentItem.
    val name = dialog.getFileName(uri)
    // getFileSize is an extension declared in the dialog's companion object, so with brings it
    // into scope.
    val getFileSize = with(AttachmentsBottomSheetDialog) { dialog.getFileSize(uri) }
    model.uploadAttachment(stream, picturesDirectoryPath, document, name, getFileSize)
}
