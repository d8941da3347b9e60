package app.chat2

import com.branelor.attachments.provider.repository.models.CreateAttachmentRequestDTO
import com.branelor.chat.ui.MessagesThreadViewModel
import java.io.BufferedInputStream
import java.io.InputStream

suspend fun MessagesThreadViewModel.uploadThreadAttachment(
    messageId: String,
    fileSize: Long,
    stream: InputStream,
    fileName: String,
) {
    attachmentsRepository.createAttachment(
        "chat_threads",
        CreateAttachmentRequestDTO(
            messageId,
            getMimeType(messageId)
        )
    ).collect {
        when (it) {
            is DataResult.Success -> {
                _attachmentStatusLive.value =
                    (AttachmentStatus.Uploaded(
                        AttachmentUiState.Image.FilePickedUiState(
                            fileSize = fileSize,
                            buffer = BufferedInputStream(stream),
                            fileUri = it.data.url,
                            mimeType = getMimeType(messageId),
                            fileName = fileName
                        )
                    ))
            }
            is DataResult.Failure -> {
            }
            DataResult.Loading -> {
            }
        }
    }
}
