/*
 * Pairs a name with a path string from JSON. Both are optional and default to null.
 */
package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class DocumentPathDTO(
	@field:SerializedName("name") val name: String? = null,
	@field:SerializedName("path") val path: String? = null
)
