/*
 * Asks the repository to create an attachment record for folder. It uses the model's current
 * folderPath (empty if unset) and the mime type looked up from folder, and passes every emitted
 * result to a ViewModelFlowCollector in mode 5.
 */
package app.attachments3

import androidx.databinding.ViewModelFlowCollector
import com.branelor.attachments.AttachmentsDialogViewModel
import com.branelor.attachments.provider.repository.models.CreateAttachmentRequestDTO

class CreateAttachmentRequestTask(private val model: AttachmentsDialogViewModel, private val folder: String) {
    suspend fun run() {
        val folderPath = model.folderPath.value
        val mimeType = model.getMimeType(folder)
        val dto = CreateAttachmentRequestDTO(folder, mimeType)
        val uploadFlow = model.repository.createAttachment(folderPath ?: "", dto)
        uploadFlow.collect(ViewModelFlowCollector(5, model))
    }
}
