/*
 * Gson-read search reply carrying the matching inodes, or null when the JSON has no inodes key.
 */
package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class SearchDirectoryDTO(
    @SerializedName("inodes")
    val inodes: List<InodeDTO>? = null
)
