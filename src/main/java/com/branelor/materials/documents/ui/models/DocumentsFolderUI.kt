/*
 * Describes a folder as a parcelable tree node of subfolders and files; folderId is passed to the
 * base as its id.
 */
package com.branelor.materials.documents.ui.models

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class DocumentsFolderUI(
    var folderId: Long = ROOT_FOLDER_ID,
    var folderName: String = "",
    var assets: List<DocumentsFileUI> = emptyList(),
    var folders: List<DocumentsFolderUI> = emptyList(),
    var itemsCount: Int = 0
) : DocumentUI(folderId) {

    /**
     * Builds a new list on each read, with folders first and then assets, so reassigning either
     * list shows up on the next read.
     */
    val documents: List<DocumentUI>
        get() = arrayListOf<DocumentUI>().apply {
            if (folders.isNotEmpty())
                addAll(folders)
            if (assets.isNotEmpty())
                addAll(assets)
        }

    companion object {
        const val ROOT_FOLDER_ID = -1L
        const val SEARCH_TEMP_FOLDER_ID = -2L
        const val EMPTY_ASSETS = 0
    }
}
