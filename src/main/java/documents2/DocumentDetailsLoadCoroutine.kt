package documents2

import androidx.lifecycle.viewModelScope

import com.branelor.materials.documents.ui.DocumentDetailsFragment

import kotlinx.coroutines.launch

class DocumentDetailsLoadCoroutine(
    private val fragment: DocumentDetailsFragment
) {
    suspend operator fun invoke() {
        this.fragment.run {
            viewModel.run {
                val documentId = navArgs.documentId
                viewModelScope.launch(dispatcher) {
                    DocumentDetailFetchCoroutine(viewModel, documentId)()
                }
            }
        }
    }
}
