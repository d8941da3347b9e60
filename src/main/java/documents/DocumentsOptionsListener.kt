package documents

import breadcrumbs.BreadCrumb
import androidx.lifecycle.viewModelScope
import breadcrumbs.BreadCrumbListener
import com.branelor.materials.documents.ui.DocumentsFragment
import kotlinx.coroutines.launch

/** The documents screen's folder trail: a tapped crumb opens its folder of the stack (the crumb's tag is the folder id), as back opens the one below. */
class DocumentsOptionsListener(private val fragment: DocumentsFragment) : BreadCrumbListener {
    override fun onBreadCrumbClicked(breadCrumb: BreadCrumb) {
        with(fragment.documentsViewModel) {
            foldersState.value.firstOrNull { it.id == breadCrumb.tag }?.let { viewModelScope.launch { currentFolderState.emit(it) } }
        }
    }
}
