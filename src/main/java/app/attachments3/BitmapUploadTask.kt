/*
 * Handles one create-attachment result. On success it builds the attachment, decodes the stream
 * into a bitmap, saves it under folderPath, and uploads that file to the attachment's presigned
 * URL. The upload flow is collected by AttachmentsResultHandler in mode 1. An error result shows
 * the generic error message, and any other state marks the model as submitting.
 */
package app.attachments3

import android.graphics.BitmapFactory
import app.attachments2.AttachmentsHelper
import app.core.ErrorUiState
import app.core.SuccessUiState
import app.core.ValueSource
import app.ui.saveBitmapToFile
import com.branelor.attachments.AttachmentsDialogViewModel
import com.branelor.attachments.provider.repository.models.CreateAttachmentResponse
import com.branelor.ruralvista.R
import java.io.InputStream

class BitmapUploadTask(
    private val model: AttachmentsDialogViewModel, 
    private val stream: InputStream?, 
    private val folderPath: String, 
    private val fileName: String?
) {
    suspend fun run(m: ValueSource) {
        if (m is SuccessUiState) {
            val createAttachmentResponse = m.value
            val abcAttachment = AttachmentsHelper.createAttachment(createAttachmentResponse as CreateAttachmentResponse)
            // The result is null when there is no stream. A missing fileName is saved under an
            // empty name.
            val bitmap = stream?.let { 
                val bitmap2 = BitmapFactory.decodeStream(it)
                bitmap2.saveBitmapToFile(folderPath, fileName ?: "")
            }

            if (bitmap != null) {
                val presigned_url = abcAttachment.presigned_url
                // Here the mime type is looked up from folderPath rather than from the file name.
                val mimeType = model.getMimeType(folderPath)
                val uploadFlow = model.repository.uploadFile(bitmap, presigned_url, mimeType)
                uploadFlow.collect(AttachmentsResultHandler(model, abcAttachment, 1))
            } else if (stream != null) {
                model.showErrorMessage(R.string.error_message)
            }
        }

        if (m is ErrorUiState) {
            model.showErrorMessage(R.string.error_message)
        }

        // Covers intermediate states such as loading.
        if (m !is ErrorUiState && m !is SuccessUiState) {
            val createAttachmentResponse = m.value
            model.isSubmitting.postValue(true)
        }
    }
}
