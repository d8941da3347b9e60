package com.branelor.rooms.streams.provider.repository.remote.api.models

import androidx.annotation.Keep
import json.FieldName

@Keep
data class AttachmentDTO(
	@FieldName("id")
	val id: String? = null,

	@FieldName("fileName")
	val fileName: String? = null,

	@FieldName("url")
	val url: String? = null,

	@FieldName("mimeType")
	val mimeType: String? = null,

	@FieldName("altText")
	val altText: String? = null,

	@FieldName("is_flagged")
	val isFlagged: Boolean
)
