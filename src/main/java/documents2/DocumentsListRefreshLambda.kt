/*
 * Loads the root directory into the documents list state. It clears the folder stack first, then
 * sets the empty flag and view state from the result.
 */
package documents2

import com.branelor.materials.documents.ui.DocumentsListViewModel
import com.branelor.materials.documents.ui.models.DocumentFolder
import com.branelor.ruralvista.R
import app.core.isNullOrEmptyList
import app.core.orFalse
import app.result.isError
import app.init.Success

suspend fun DocumentsListViewModel.reloadRootFolder(forceRefresh: Boolean, showLoading: Boolean) {
    // Skips the reload when folders are already present, unless forceRefresh is true.
    if (!foldersState.value.isNullOrEmptyList() && !forceRefresh) return
    /**
     *  Ensure that all folders have been cleared from state on refresh.
     */
    foldersState.emit(listOf())

    setViewState(showLoading)


    val response = getDirectory.loadClasses(null, sharedPreferencesManager.directoryFlag())
    if (!response.isError()) {
        val newFolder = mapper.toDocumentFolder((response as Success).result, true)
        // An empty folder name becomes "Home"; a null name stays null because orFalse turns the
        // null check into false.
        if ((newFolder.folderName?.isEmpty()).orFalse()) {
            newFolder.folderName = "Home"
        }
        setCurrentFolderId(DocumentFolder.ROOT_FOLDER_ID)

        flagState.emit(
            newFolder.documents.isEmpty() && foldersState.value.isEmpty()
        )
        foldersState.emit(withFolder(foldersState.value, newFolder))
        currentFolderState.emit(newFolder)
        setViewState(false)
    } else {
        // On failure the empty flag reflects only whether any folders remain in state.
        flagState.emit(
            foldersState.value.isEmpty()
        )
        setViewState(false, true, R.string.no_documents_error)
    }
}
