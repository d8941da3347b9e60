/*
 * Attaches a picked file to a thread message in two stages: a repository call creates the
 * attachment record, and on success the stream is copied to a file, uploaded to the returned
 * presigned url, and then added to the message's attachments. The message id serves as both the
 * file name and the key for the mime type lookup. Error and loading states are ignored, so a
 * failed step leaves no attachment and shows no message.
 */
package app.chat2

import app.core.ErrorUiState
import app.core.LoadingUiState
import app.core.SuccessUiState
import attachments.AttachmentUI
import com.branelor.attachments.provider.repository.models.CreateAttachmentRequestDTO
import com.branelor.attachments.provider.repository.models.CreateAttachmentResponse
import com.branelor.chat.ui.MessagesThreadViewModel
import java.io.BufferedInputStream
import java.io.File
import java.io.InputStream

suspend fun MessagesThreadViewModel.uploadThreadAttachment(
    messageId: String,
    fileSize: Long,
    stream: InputStream,
    directoryPath: String?,
) {
    attachmentsRepository.createAttachment(
        "chat_threads",
        CreateAttachmentRequestDTO(
            messageId,
            getMimeType(messageId)
        )
    ).collect {
        when (it) {
            is SuccessUiState -> {
                // The picked file, copied under the pictures directory, goes to its upload url; once there it is a
                // draft attachment of the message (what BranchingCollector's case 7 does; that merged class stays out)
                val created = it.data as CreateAttachmentResponse
                // With a null directoryPath, File uses the message id alone as a relative path.
                val file = File(directoryPath, messageId)
                // Closing the buffered wrapper also closes the caller's stream.
                BufferedInputStream(stream).use { input -> file.outputStream().use { output -> input.copyTo(output) } }
                attachmentsRepository.uploadFile(file, created.presigned_url.orEmpty(), getMimeType(messageId)).collect { uploaded ->
                    if (uploaded is SuccessUiState) {
                        // Null response fields become empty strings, and the size is stored as
                        // text.
                        addAttachment(AttachmentUI(created.id.orEmpty(), messageId, created.public_url.orEmpty(), getMimeType(messageId), fileSize = fileSize.toString(), flagged = created.isFlagged))
                    }
                }
            }
            is ErrorUiState -> {
            }
            is LoadingUiState -> {
            }
        }
    }
}
