/*
 * Turns a document into the options model by its kind. A file brings its id, name, size, extension
 * as the mime type, and its view and download links. A folder brings its id, name and size, with a
 * fixed "folder" type and isFolder set, and any other document only its id and name.
 */
package documents2

import com.branelor.materials.documents.ui.models.Document
import com.branelor.materials.documents.ui.models.DocumentFile
import com.branelor.materials.documents.ui.models.DocumentFolder
import com.branelor.materials.documents.ui.models.DocumentOptions

/** A listed document (file or folder) as the options sheet, the preview and the download take it. */
class DocumentOptionsMapper {
    /**
     * A null folder or document name becomes an empty string; fields not passed keep
     * DocumentOptions' defaults.
     */
    fun mapData(document: Document): DocumentOptions = when (document) {
        is DocumentFile -> DocumentOptions(
            id = document.id,
            name = document.fileName,
            size = document.fileSize,
            mimeType = document.fileExtension,
            url = document.url,
            downloadUrl = document.downloadUrl
        )
        is DocumentFolder -> DocumentOptions(
            id = document.folderId,
            name = document.folderName.orEmpty(),
            size = document.size,
            mimeType = "folder",
            isFolder = true
        )
        else -> DocumentOptions(id = document.id, name = document.name.orEmpty())
    }
}
