package documents2

import com.branelor.materials.documents.ui.DocumentsListViewModel
import com.branelor.materials.documents.ui.models.DocumentFolder
import com.branelor.ruralvista.R
import app.core.orZeroLong
import app.result.isError
import app.init.Success

suspend fun DocumentsListViewModel.searchCurrentFolder(query: String) {
    val parentFolderId = currentFolderLiveData.value?.id.toString()

    val response = searchDirectory.searchDocuments(
        parentFolderId,
        query,
        sharedPreferencesManager.directoryFlag()
    )
    if (response.isError()) {
        flagState.emit(foldersState.value.isEmpty())
        setViewState(false, true, R.string.no_documents_error)
    } else {
        setViewState(false)
        val currentFolderId = currentFolderIdState.value

        /**
         * At the default folder id (-1) the loaded folder is mapped as a root folder
         * and the empty flag follows its documents and the folder stack.
         */
        if (currentFolderId == DocumentFolder.ROOT_FOLDER_ID) {
            val loadedFolder = mapper.toDocumentFolder((response as Success).result, true)
            loadedFolder.id = currentFolderLiveData.value?.id.orZeroLong()
            loadedFolder.folderName = currentFolderLiveData.value?.folderName
            setCurrentFolderId(DocumentFolder.SEARCH_TEMP_FOLDER_ID)

            flagState.emit(
                loadedFolder.documents.isEmpty() && foldersState.value.isEmpty()
            )
            currentFolderState.emit(loadedFolder)
            foldersState.emit(withFolder(foldersState.value, loadedFolder))
        }
        /**
         * At any other folder id the loaded folder is mapped as a nested folder
         * and the empty flag is cleared.
         */
        else {
            val updatedFolders = foldersState.value
            val loadedFolder = mapper.toDocumentFolder((response as Success).result, false)
            loadedFolder.id = currentFolderLiveData.value?.id.orZeroLong()
            loadedFolder.folderName = currentFolderLiveData.value?.folderName
            setCurrentFolderId(DocumentFolder.SEARCH_TEMP_FOLDER_ID)
            flagState.emit(false)
            currentFolderState.emit(loadedFolder)
            foldersState.emit(withFolder(updatedFolders, loadedFolder))
        }
    }
}
