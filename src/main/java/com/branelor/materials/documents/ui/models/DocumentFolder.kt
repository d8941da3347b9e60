/*
 * Folder entry holding subfolders and assets. getDocuments builds its display list: a
 * parent-folder marker first unless this is the root, then folders, then assets.
 */
package com.branelor.materials.documents.ui.models

import androidx.annotation.Keep

@Keep
data class DocumentFolder(
    var folderId: Long = ROOT_FOLDER_ID,
    var folderName: String? = null,
    var assets: List<Document> = listOf(),
    var folders: List<Document> = listOf(),
    var itemsCount: Int = EMPTY_ASSETS,
    var size: String = ""
) : Document(name = folderName) {

    fun getDocuments(): List<Document> {
        val documents = ArrayList<Document>()
        // Only ids above -1 get the marker, so the root (-1) and search folder (-2) have none;
        // folderId 5 with 2 folders and 3 assets gives 6 entries.
        if (folderId > ROOT_FOLDER_ID) {
            // The marker keeps only the name; its folderId stays the ROOT_FOLDER_ID default.
            val directParent = DocumentFolder(folderName = folderName)
            directParent.childFile = false
            directParent.parentFolder = true
            documents.add(directParent)
        }

        if (folders.isNotEmpty()) {
            documents.addAll(folders)
        }

        if (assets.isNotEmpty()) {
            documents.addAll(assets)
        }

        return documents
    }

    /** The documents the folder lists ([getDocuments]). */
    @get:JvmName("documentsList")
    val documents: List<Document>
        get() = getDocuments()

    companion object {
        /**
         * The id used for the ui element of the root folder
         */
        const val ROOT_FOLDER_ID: Long = -1L

        const val EMPTY_ASSETS: Int = 0

        const val SEARCH_TEMP_FOLDER_ID = -2L
    }
}
