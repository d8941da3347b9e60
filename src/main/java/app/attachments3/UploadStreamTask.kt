/*
 * Gathers what the view model needs to upload a picked item: the pictures directory, the name and
 * size read from the uri, and a VideoAttachment wrapper. It then passes these to uploadAttachment
 * along with the stream.
 */
package app.attachments3

import android.net.Uri
import app.ui.getPicturesDirectoryPath
import com.branelor.attachments.AttachmentsBottomSheetDialog
import java.io.InputStream

class UploadStreamTask(private val dialog: AttachmentsBottomSheetDialog, private val stream: InputStream?, private val uri: Uri) {
    suspend fun run() {
        val model = dialog.viewModel
        val path = dialog.getPicturesDirectoryPath()
        val fileName = dialog.getFileName(uri)
        // with on the class name makes its companion object the receiver, so getFileSize resolves
        // as an extension declared there.
        val fileSize = with(AttachmentsBottomSheetDialog) { dialog.getFileSize(uri) }
        val fileObj = VideoAttachment(uri, dialog.getFileName(uri))
        model.uploadAttachment(stream, path, fileObj, fileName, fileSize)
    }
}
