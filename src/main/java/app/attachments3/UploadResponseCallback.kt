/*
 * Collects create-attachment results. On success it writes the picked stream to folder/fileName
 * and uploads that file to the new attachment's presigned URL, passing the result to
 * AttachmentsResultHandler in mode 0. Error results show the generic error message, and any other
 * state sets isSubmitting to true.
 */
package app.attachments3

import app.attachments2.AttachmentsHelper
import app.core.ErrorUiState
import app.core.SuccessUiState
import app.core.ValueSource
import com.branelor.attachments.AttachmentsDialogViewModel
import com.branelor.attachments.provider.repository.models.CreateAttachmentResponse
import com.branelor.ruralvista.R
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.flow.FlowCollector

class UploadResponseCallback(
    private val model: AttachmentsDialogViewModel, 
    private val stream: InputStream?, 
    private val folder: String, 
    private val fileName: String
) : FlowCollector<ValueSource> {
    @Override
    override suspend fun emit(value: ValueSource) {
        handleResponse(value)
    }

    suspend fun handleResponse(m: ValueSource) {
        // value is an instance of CreateAttachmentResponse
        if (m is SuccessUiState) {
            val createAttachmentResponse = m.value
            val abcAttachment = AttachmentsHelper.createAttachment(createAttachmentResponse as CreateAttachmentResponse)
            
            // With no stream nothing is written, and the upload below still points at whatever
            // file exists at this path.
            stream?.let {
                model.saveStreamToFile(it, "$folder/$fileName")
            }
            
            val bitmap = File(folder + "/" + fileName)
            val presigned_url = abcAttachment.presigned_url
            // Unlike BitmapUploadTask, the mime type here comes from the file name.
            val mimeType = model.getMimeType(fileName)
            val uploadFlow = model.repository.uploadFile(bitmap, presigned_url, mimeType)
            uploadFlow.collect(AttachmentsResultHandler(model, abcAttachment, 0))
        }

        if (m is ErrorUiState) {
            model.showErrorMessage(R.string.error_message)
        }

        // Intermediate states such as loading land here and keep the model in its submitting
        // state.
        if (m !is ErrorUiState && m !is SuccessUiState) {
            val createAttachmentResponse = m.value
            model.isSubmitting.postValue(true)
        }
    }
}
