/*
 * Starts an upload by asking the repository for a new attachment record. Each result is handed to
 * UploadResponseCallback, which writes the stream to disk and uploads it once creation succeeds.
 */
package app.attachments3

import com.branelor.attachments.AttachmentsDialogViewModel
import com.branelor.attachments.provider.repository.models.CreateAttachmentRequestDTO
import java.io.InputStream

class CreateAttachmentTask(
    private val model: AttachmentsDialogViewModel, 
    private val stream: InputStream?, 
    private val folder: String, 
    private val fileName: String
) {
    suspend fun run() {
        val folderPath = model.folderPath.value ?: ""
        val mimeType = model.getMimeType(folder)
        val dto = CreateAttachmentRequestDTO(folder, mimeType)
        val flow = model.repository.createAttachment(folderPath, dto)
        flow.collect(UploadResponseCallback(model, stream, fileName, folder))
    }
}
