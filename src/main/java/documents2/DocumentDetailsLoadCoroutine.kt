/*
 * Starts the details fetch for the fragment's documentId in the view model's own scope on its
 * dispatcher; the passed scope goes unused, so the fetch is tied to the view model.
 */
package documents2

import androidx.lifecycle.viewModelScope

import com.branelor.materials.documents.ui.DocumentDetailsFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DocumentDetailsLoadCoroutine(
    private val fragment: DocumentDetailsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.fragment.run {
            viewModel.run {
                val documentId = args.documentId
                viewModelScope.launch(dispatcher) {
                    DocumentDetailFetchCoroutine(viewModel, documentId)()
                }
            }
        }
    }
}
