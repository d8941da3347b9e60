/*
 * Wraps AttachmentsApi calls in cold flows that report ValueSource states for delete, create and
 * upload. Create and upload first emit a loading state, then emit whatever execute returns for the
 * call, and both run on the IO dispatcher. Delete emits no loading state; it builds a success or
 * error state itself from the response.
 */
package attachments

import app.core.ErrorUiState
import app.core.LoadingUiState
import app.core.SuccessUiState
import app.core.orZero
import app.core.ValueSource
import app.network.execute
import com.branelor.attachments.provider.repository.models.CreateAttachmentRequestDTO
import com.branelor.attachments.provider.repository.models.CreateAttachmentResponse
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

class AttachmentsRepository constructor(private val api: AttachmentsApi) {

    fun deleteAttachments(
        sectionName: String,
        attachmentsIds: List<String>
    ): Flow<ValueSource> =
        flow {
            // List.toString gives bracketed, comma-and-space separated text, so ids a and b become
            // "[a, b]", and that string is sent as attachment_ids.
            val queryString = attachmentsIds.toString()
            val response = api.deleteAttachments(sectionName, queryString)

            response.apply {
                if (isSuccessful) {
                    emit(SuccessUiState(Any()))
                } else {
                    emit(
                        ErrorUiState(
                            Any(),
                            message().orEmpty(),
                            code().orZero()
                        )
                    )
                }
            }
        }

    fun createAttachment(
        sectionName: String,
        createAttachmentRequestDTO: CreateAttachmentRequestDTO
    ): Flow<ValueSource> =
        flow {
            emit(LoadingUiState(null))

            emit(
                execute {
                    api.createAttachments(sectionName, createAttachmentRequestDTO)
                }
            )
        }.flowOn(Dispatchers.IO)

    fun uploadFile(
        file: File,
        url: String,
        mediaType: String?
    ): Flow<ValueSource> =
        flow {
            emit(LoadingUiState(Any()))

            emit(
                execute {
                    api.uploadAttachment(
                        url,
                        file.asRequestBody(mediaType?.toMediaTypeOrNull())
                    )
                }
            )
        }.flowOn(Dispatchers.IO)
}
