package documents2

import app.core.OnceValueHolder
import com.branelor.core.ui.ViewState
import com.branelor.materials.documents.ui.DocumentPreviewViewModel
import kotlinx.coroutines.CoroutineScope

/** Sets the preview's view state (a finished or failed download: [label] is its message). */
class ViewStateUpdateCoroutine(
    private val viewModel: DocumentPreviewViewModel,
    private val isLoading: Boolean,
    private val label: Int,
    private val isError: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.viewState.emit(OnceValueHolder(ViewState(isLoading = isLoading, isError = isError, label = label)))
    }
}
