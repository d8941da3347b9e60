/*
 * Wraps a search reply: Gson parses its results array into FileResponse items, or leaves it null
 * if the array is absent.
 */
package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class FileSearchResponse(
    @SerializedName("results")
    val results: List<FileResponse>? = null,
)
