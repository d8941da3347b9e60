package app.attachments3

import android.net.Uri
import app.imageeditor.ui.ImageEdit
import app.ui.getPicturesDirectoryPath
import com.branelor.attachments.AttachmentsBottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.InputStream

/** Uploads the image editor's [image] (its alt text goes with it) from [stream], named [fileName], to the sheet's section. */
fun uploadEditedImageJob(
    dialog: AttachmentsBottomSheetDialog,
    stream: InputStream?,
    image: ImageEdit,
    fileName: String,
    uri: Uri
) {
    val fileSize = with(AttachmentsBottomSheetDialog) { dialog.getFileSize(uri) }
    dialog.viewModel.uploadAttachment(stream, dialog.getPicturesDirectoryPath(), image, fileName, fileSize)
}

/** The sheet's option buttons, turned off while a picked file uploads. */
fun AttachmentsBottomSheetDialog.setButtonsEnabled(enabled: Boolean) {
    with(binding) {
        listOf(saveButton, cancelButton, confirmButton, downloadButton, removeButton, retryButton).forEach {
            it.isEnabled = enabled
        }
    }
}

/** The video picker's [uri]: opened here (off the main thread), uploaded as a video from the main thread. */
fun CoroutineScope.resolveUriContinuation(dialog: AttachmentsBottomSheetDialog, uri: Uri) {
    val stream = dialog.requireContext().contentResolver.openInputStream(uri)
    launch(Dispatchers.Main) { UploadStreamTask(dialog, stream, uri).run() }
}

/** The document picker's [uri]: opened here (off the main thread), uploaded as [fileName] from the main thread. */
fun CoroutineScope.openStreamContinuation(dialog: AttachmentsBottomSheetDialog, uri: Uri, fileName: String) {
    val stream = dialog.requireContext().contentResolver.openInputStream(uri)
    launch(Dispatchers.Main) { uploadAttachmentJob(dialog, stream, fileName, uri) }
}
