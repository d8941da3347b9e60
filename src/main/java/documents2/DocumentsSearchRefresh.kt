package documents2

import com.branelor.materials.documents.ui.DocumentsListViewModel

/**
 * The documents screen's reload under the name its search item's collapse listener calls: a collapsed search shows
 * the folder again, reloaded from the backend without the loading screen ([fromCollapseSearch]).
 */
fun DocumentsListViewModel.refreshDocuments(fromCollapseSearch: Boolean) {
    refresh(forceRefresh = true, showLoading = !fromCollapseSearch)
}
