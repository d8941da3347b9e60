package forms.data

import app.core.LoadingUiState
import app.core.SuccessUiState
import app.core.UIState
import app.forms.FormV2Element
import app.network.execute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchFormsFlow(
    private val repository: FormRepository,
    private val formId: String
) {

    operator fun invoke(): Flow<UIState<List<FormV2Element>>> = flow {
        emit(LoadingUiState(null))
        when (val result = execute { repository.api.getFormElements(formId) }) {
            is SuccessUiState -> repository.mapper.map(result.value?.get()).let {
                emit(SuccessUiState(it))
            }
            else -> Unit
        }
    }
}
