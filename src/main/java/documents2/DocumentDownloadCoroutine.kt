package documents2

import app.core.OnceValueHolder
import com.branelor.core.ui.ViewState
import com.branelor.materials.documents.ui.DocumentPreviewFragment
import com.branelor.ruralvista.R
import kotlinx.coroutines.CoroutineScope

/** A download from the preview started: its view state says the document is downloading. */
class DocumentDownloadCoroutine(private val fragment: DocumentPreviewFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.viewState.emit(OnceValueHolder(ViewState(isLoading = true, label = R.string.document_download)))
    }
}
