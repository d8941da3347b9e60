/*
 * Loads one form's elements as a flow of UI states. It emits a loading state, calls the forms API
 * through execute, and on success maps the JSON:API document with the repository's mapper.
 */
package forms.data

import app.core.LoadingUiState
import app.core.SuccessUiState
import app.core.ValueSource
import app.forms.FormV2Element
import app.network.execute
import com.branelor.media.sytalix.provider.repository.models.FormElementDTO
import com.github.jasminb.jsonapi.JSONAPIDocument
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchFormsFlow(
    private val repository: FormRepository,
    private val formId: String
) {

    operator fun invoke(): Flow<ValueSource> = flow {
        // The loading state carries null here, unlike SubmitFormFlow, which passes a non-null
        // value.
        emit(LoadingUiState(null))
        // A success value is cast to a document of FormElementDTO and unwrapped with get(). The
        // final let is not a safe call, so a null document still reaches mapper.map as null. Any
        // other result is re-emitted unchanged.
        when (val result = execute { repository.api.getFormElements(formId) }) {
            is SuccessUiState -> @Suppress("UNCHECKED_CAST")
            (result.value as JSONAPIDocument<List<FormElementDTO>>?)?.get().let { elements -> repository.mapper.map(elements) }.let {
                emit(SuccessUiState(it))
            }
            else -> emit(result)
        }
    }
}
