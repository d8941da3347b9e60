package attachments

import app.common.IoDispatcher
import app.common.safeCall
import app.core.CoreUiState
import app.core.ErrorUiState
import app.core.LoadingUiState
import app.core.SuccessUiState
import app.core.orZero
import app.database.queries.flowOnDispatcher
import com.branelor.attachments.provider.repository.models.CreateAttachmentRequestDTO
import com.branelor.attachments.provider.repository.models.CreateAttachmentResponse
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

class AttachmentsRepository constructor(private val api: AttachmentsApi) {

    fun deleteAttachments(
        sectionName: String,
        attachmentsIds: List<Int>
    ): Flow<CoreUiState<Any?>> =
        flow {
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
    ): Flow<CoreUiState<CreateAttachmentResponse?>> =
        flow {
            emit(LoadingUiState(null))

            emit(
                safeCall {
                    api.createAttachments(sectionName, createAttachmentRequestDTO)
                }
            )
        }.flowOnDispatcher(dispatcher = IoDispatcher.dispatcher)

    fun uploadFile(
        file: File,
        url: String,
        mediaType: String?
    ): Flow<CoreUiState<Void?>> =
        flow {
            emit(LoadingUiState(Any()))

            emit(
                safeCall {
                    api.uploadAttachment(
                        url,
                        file.asRequestBody(mediaType?.toMediaTypeOrNull())
                    )
                }
            )
        }.flowOnDispatcher(dispatcher = IoDispatcher.dispatcher)
}
