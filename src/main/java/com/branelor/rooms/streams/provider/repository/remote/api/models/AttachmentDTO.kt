/*
 * Holds one attachment that Gson reads from JSON; every field except isFlagged may be null.
 */
package com.branelor.rooms.streams.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Because isFlagged has no default, a missing is_flagged key reads as false.
 */
@Keep
data class AttachmentDTO(
	@SerializedName("id")
	val id: String? = null,

	@SerializedName("fileName")
	val fileName: String? = null,

	@SerializedName("url")
	val url: String? = null,

	@SerializedName("mimeType")
	val mimeType: String? = null,

	@SerializedName("altText")
	val altText: String? = null,

	@SerializedName("is_flagged")
	val isFlagged: Boolean
)
