package app.sytalix.ui

import app.core.SuccessUiState
import app.core.ValueSource
import app.forms.FormV2Element
import com.branelor.media.sytalix.details.FormV2DetailsViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a call of the form screen into its view model: [kind] 1 is the load of the form's elements (listed as
 * answer items once they arrive), 2 the submit of the response; either way the state is the screen's form state.
 */
class FormResponseCollector(
    private val viewModel: FormV2DetailsViewModel,
    private val kind: Int
) : FlowCollector<ValueSource> {
    override suspend fun emit(value: ValueSource) {
        if (kind == 1 && value is SuccessUiState) {
            @Suppress("UNCHECKED_CAST")
            val elements = value.value as List<FormV2Element>? ?: emptyList()
            viewModel._uiFormItemsState.value = viewModel.questionsMapper.map(elements)
        }
        viewModel.formState.value = value
    }
}
