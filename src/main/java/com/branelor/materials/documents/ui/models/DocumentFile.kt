/*
 * A file entry whose fileName is also passed up as the base Document name.
 */
package com.branelor.materials.documents.ui.models

import androidx.annotation.Keep

@Keep
data class DocumentFile(
    val url: String = "",
    val downloadUrl: String = "",
    val fileName: String = "",
    val fileSize: String = "",
    val fileExtension : String = ""
) : Document(name = fileName)
