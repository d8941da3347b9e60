/*
 * Models a directory response, split into subdirectory and file lists of DocumentDTO, plus a path
 * given as a list of DocumentPathDTO entries.
 */
package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * The timestamps stay raw strings that nothing here parses, and a missing list is null rather than
 * empty.
 */
@Keep
data class ParentDirectoryDTO(

    @SerializedName("created_at")
    val createdAt: String? = null,

    @SerializedName("directories")
    val directories: List<DocumentDTO>? = null,

    @SerializedName("filename")
    val filename: String? = null,

    @SerializedName("files")
    val files: List<DocumentDTO>? = null,

    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("path")
    val path: List<DocumentPathDTO>? = null,

    @SerializedName("updated_at")
    val updatedAt: String? = null
)
