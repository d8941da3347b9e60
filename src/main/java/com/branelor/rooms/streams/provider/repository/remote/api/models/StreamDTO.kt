package com.branelor.rooms.streams.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.m_2
import json.FieldName

@Keep
data class StreamDTO(
	@FieldName("id")
	val id: String? = null,

	@FieldName("streamType")
	val streamType: String? = null,

	@FieldName("message")
	val message: m_2? = null,

	@FieldName("streamObjectId")
	val streamObjectId: String? = null,

	@FieldName("classId")
	val classId: String? = null,

	@FieldName("districtId")
	val districtId: String? = null,

	@FieldName("postedBy")
	val postedBy: PostedByDTO? = null,

	@FieldName("termId")
	val termId: String? = null,

	@FieldName("translated")
	val translatedContentDTO: TranslatedContentDTO? = null,
)
