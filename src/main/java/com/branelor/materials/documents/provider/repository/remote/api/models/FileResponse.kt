/*
 * Holds one file entry parsed by Gson, with each snake_case JSON key mapped to a nullable property
 * that stays null when the key is absent.
 */
package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * Keep stops shrinking from stripping fields that Gson fills by reflection.
 */
@Keep
data class FileResponse(
    @SerializedName("file_extension")
    val fileExtension: String? = null,
    @SerializedName("file_name")
    val fileName: String? = null,
    @SerializedName("file_size")
    val fileSize: String? = null,
    @SerializedName("folder_id")
    val folderId: Any? = null,
    @SerializedName("short_url")
    val shortUrl: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("public")
    val isFilePublic: Boolean? = null,
)
