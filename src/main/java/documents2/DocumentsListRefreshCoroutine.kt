/*
 * Reloads one folder of the documents list when invoked with a coroutine scope, which it doesn't
 * use. It calls refreshFolders, then loads the folder's classes, refreshing them when
 * shouldRefresh says so. A failed load sets an error view state. A successful one maps the
 * children into a collapsed DocumentFolder, merges it into foldersState and makes it the current
 * folder.
 */
package documents2

import com.branelor.materials.documents.ui.DocumentsListViewModel
import com.branelor.materials.documents.ui.models.DocumentFolder
import com.branelor.ruralvista.R
import app.result.isError
import kotlinx.coroutines.CoroutineScope
import app.init.Success

class DocumentsListRefreshCoroutine(
    private val model: DocumentsListViewModel,
    private val folderId: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.refreshFolders()
        val result = model.directory.loadClasses(
            folderId = folderId.toString(),
            useClasses = model.sharedPreferencesManager.shouldRefresh()
        )

        // flagState gets true on failure only when foldersState holds no folders yet, so a list
        // already shown stays up under the error.
        if (result.isError()) {
            model.setViewState(false, true, R.string.cant_load_now)
            model.flagState.emit(model.foldersState.value.isEmpty())
        } else {
            model.refreshFolders(isLoading = false, label = 0)
            with (model) {
                val folder: DocumentFolder
                foldersState.value.run {
                    foldersState.emit(
                        withFolder(
                            folders = this,
                            folder = mapper.toDocumentFolder(
                                children = (result as Success).result,
                                isExpanded = false
                            ).also {
                                // also runs its block exactly once, so folder is assigned before
                                // currentFolderState receives it below, and the current folder id
                                // is set before foldersState emits.
                                folder = it
                                model.setCurrentFolderId(folderId = it.id)
                            }
                        )
                    )
                }
                flagState.emit(false)
                currentFolderState.emit(folder)
            }
        }

    }
}
