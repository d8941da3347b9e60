package documents2

import app.core.OnceValueHolder
import com.branelor.materials.documents.ui.DocumentsListViewModel
import model.AssignmentDetails

/** The documents list's answer to the class selected in the rooms menu (DocumentsListLoadCoroutine): its documents load again. */
class SelectedClassCollector(private val viewModel: DocumentsListViewModel) : suspend (OnceValueHolder<AssignmentDetails>) -> Unit {
    override suspend fun invoke(selected: OnceValueHolder<AssignmentDetails>) = viewModel.refresh()
}
