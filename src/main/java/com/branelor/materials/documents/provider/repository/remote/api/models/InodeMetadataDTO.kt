/*
 * Holds the metadata object nested in an inode, with every field null when its key is missing.
 */
package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * This mimeGroup is read separately from the top-level InodeDTO one.
 */
@Keep
data class InodeMetadataDTO(

    @SerializedName("path")
    val path: String? = null,

    @SerializedName("file_size")
    val fileSize: Long? = null,

    @SerializedName("mime_group")
    val mimeGroup: String? = null,

    @SerializedName("mime_type")
    val mimeType: String? = null
)
