/*
 * Serializable metadata for one document; every field has an empty or zero default, and dates and
 * size stay unparsed strings.
 */
package com.branelor.materials.documents.ui.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DocumentDetail(
    val id: Long = 0,
    val name: String = "",
    val createdAt: String = "",
    val updatedAt: String = "",
    val downloadUrl: String = "",
    val mimeType: String = "",
    val size: String = "",
    val owner: Owner = Owner(),
    val groups: String = "",
    val childrenCount : Int = 0,
    val isFolder : Boolean = false
) : Serializable
