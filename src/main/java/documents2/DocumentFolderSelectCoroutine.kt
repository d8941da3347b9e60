/*
 * Trims the folder breadcrumb list back to a chosen folder and makes that folder current. It
 * publishes the trimmed list first, then the current folder, then the folder id.
 */
package documents2

import com.branelor.materials.documents.ui.DocumentsListViewModel
import com.branelor.materials.documents.ui.models.DocumentFolder
import app.core.isNotEmptyList
import kotlinx.coroutines.CoroutineScope

class DocumentFolderSelectCoroutine(
    private val model: DocumentsListViewModel, 
    private val selectedFolder: DocumentFolder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val copy = ArrayList<DocumentFolder>()
        val item: DocumentFolder?
        val itemIndex = model.foldersState.value.indexOf(selectedFolder)
        
        // indexOf gives -1 for a folder not in the list, and getOrNull(-1) is null, so nothing is
        // emitted in that case.
        val nullable = model.foldersState.value.getOrNull(itemIndex)
        if (nullable == null) return else item = nullable
        
        // Keeps entries up to and including the selected one, e.g. [A, B, C] with B at index 1
        // becomes [A, B].
        model.foldersState.value.forEachIndexed { index, file ->
            if(index <= itemIndex) copy.add(file)
        }

        model.foldersState.emit(copy)
        model.currentFolderState.emit(item)

        val id = if (copy.isNotEmptyList()) copy.lastOrNull()?.id else null
        // -1L is passed whenever no id is obtained from the last kept folder.
        model.setCurrentFolderId(id ?: -1L)
    }
}
