/*
 * Describes a document's owner as nested in DocumentDTO JSON. Each field is optional and defaults
 * to null.
 */
package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class DocumentOwnerDTO(
	@field:SerializedName("arn") val arn: String? = null,
	@field:SerializedName("avatar") val avatar: String? = null,
	@field:SerializedName("email") val email: String? = null,
	@field:SerializedName("name") val name: String? = null
)
