/*
 * Follows the selected class and hands each value to a SelectedClassCollector for the documents
 * list model. collectLatest cancels the handling of the previous class when a new one arrives.
 */
package documents2

import app.rooms.classes.ClassesViewModel
import com.branelor.materials.documents.ui.DocumentsListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class DocumentsListLoadCoroutine(
    private val classesViewModel: ClassesViewModel,
    private val viewModel: DocumentsListViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        classesViewModel.selectedClass.collectLatest(SelectedClassCollector(viewModel))
    }
}
