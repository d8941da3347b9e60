/*
 * Holds one stream item from the API, with its class, district and term ids, its poster and an
 * optional translation.
 */
package com.branelor.rooms.streams.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
/**
 * message stays a raw JsonElement, so the caller decides how to read its shape; the translated key
 * fills translatedContentDTO.
 */
@Keep
data class StreamDTO(
	@SerializedName("id")
	val id: String? = null,

	@SerializedName("streamType")
	val streamType: String? = null,

	@SerializedName("message")
	val message: JsonElement? = null,

	@SerializedName("streamObjectId")
	val streamObjectId: String? = null,

	@SerializedName("classId")
	val classId: String? = null,

	@SerializedName("districtId")
	val districtId: String? = null,

	@SerializedName("postedBy")
	val postedBy: PostedByDTO? = null,

	@SerializedName("termId")
	val termId: String? = null,

	@SerializedName("translated")
	val translatedContentDTO: TranslatedContentDTO? = null,
)
