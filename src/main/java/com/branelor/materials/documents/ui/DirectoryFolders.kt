package com.branelor.materials.documents.ui

import app.document.Directory
import app.document.Document
import com.branelor.materials.documents.ui.models.DocumentFile
import com.branelor.materials.documents.ui.models.DocumentFolder

/**
 * The folder stack a loaded directory shows: one folder a step of its path (root first), the last one holding the
 * directory's sub-folders and files; a directory with neither path nor id (the section's root documents) is the root
 * folder (a section's folders come without a path), which keeps the directory's id (0).
 */
fun Directory.toFolders(): List<DocumentFolder> {
    val current = DocumentFolder(
        folderId = if (path.isEmpty() && id == 0L) DocumentFolder.ROOT_FOLDER_ID else id,
        folderName = name,
        folders = directories.map { it.toFolder() },
        assets = files.map { it.toFile() },
        itemsCount = directories.size + files.size
    ).also { it.id = id }
    val parents = path.dropLast(1).map { step ->
        DocumentFolder(folderId = step.path.toLongOrNull() ?: 0L, folderName = step.name).also { it.id = it.folderId }
    }
    return parents + current
}

private fun Document.toFolder(): DocumentFolder =
    DocumentFolder(folderId = id, folderName = name, itemsCount = childrenCount, size = size).also { it.id = id }

private fun Document.toFile(): DocumentFile = DocumentFile(
    url = previewUrl,
    downloadUrl = downloadUrl,
    fileName = name,
    fileSize = size,
    fileExtension = mimeType
).also {
    it.id = id
    it.childFile = true
}
