package documents2

import androidx.lifecycle.viewModelScope
import com.branelor.materials.documents.ui.DocumentsListViewModel
import kotlinx.coroutines.launch

/**
 * The documents screen's reload under the name its search item's collapse listener calls: a collapsed search shows
 * the section's or class's documents again, reloaded from the backend (reloadRootFolder) without the loading
 * screen ([fromCollapseSearch]).
 */
fun DocumentsListViewModel.refreshDocuments(fromCollapseSearch: Boolean) {
    viewModelScope.launch { reloadRootFolder(forceRefresh = true, showLoading = !fromCollapseSearch) }
}
