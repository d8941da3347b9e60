/*
 * Carries one document's details as a Serializable value and derives its link and download flags
 * from the MIME type.
 */
package com.branelor.materials.documents.ui.models

import androidx.annotation.Keep
import app.android.DocumentType
import java.io.Serializable

@Keep
data class DocumentOptions(
    val id: Long = 0L,
    val name: String = "",
    val size: String = "",
    val mimeType: String = "",
    val url: String = "",
    val downloadUrl: String = "",
    val canDelete: Boolean = false,
    val isFolder: Boolean = false
) : Serializable {

    /**
     * Judged by mimeType alone, so the isFolder field does not affect it.
     */
    val canDownload
        get() = !DocumentType.LINK.matches(mimeType) && !DocumentType.FOLDER.matches(mimeType)
    val isLink
        get() = DocumentType.LINK.matches(mimeType)
}
