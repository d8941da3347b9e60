/*
 * Submits a filled-in form as a flow of UI states. It emits a loading state, posts the multipart
 * parts with the form id and attachment token through execute, and re-emits only success or error
 * outcomes.
 */
package forms.data

import app.core.ErrorUiState
import app.core.LoadingUiState
import app.core.SuccessUiState
import app.core.ValueSource
import app.core.orZero
import app.network.execute
import com.branelor.media.sytalix.provider.repository.models.SubmitFormResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody

class SubmitFormFlow(
    private val repository: FormRepository,
    private val formId: String,
    private val attachmentToken: String?,
    private val response: MultipartBody
) {

    operator fun invoke(): Flow<ValueSource> = flow {
        // A fresh Any() is given to the loading state rather than null.
        emit(LoadingUiState(Any()))
        // A null attachmentToken is sent as an empty string, and only the body's parts are passed
        // on. Errors are rebuilt with errorCode passed through orZero. Results that are neither
        // success nor error emit nothing, so the loading state stays last.
        when (
            val result = execute { repository.api.submitForm(formId, attachmentToken.orEmpty(), response.parts) }
        ) {
            is SuccessUiState -> emit(SuccessUiState(result.value))
            is ErrorUiState -> emit(
                ErrorUiState(
                    result.value,
                    errorCode = result.errorCode.orZero()
                )
            )
            else -> Unit
        }
    }
}
