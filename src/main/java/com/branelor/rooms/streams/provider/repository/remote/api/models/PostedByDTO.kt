package com.branelor.rooms.streams.provider.repository.remote.api.models

import androidx.annotation.Keep
import json.FieldName

@Keep
data class PostedByDTO(
	@FieldName("firstName")
	val firstName: String? = null,

	@FieldName("lastName")
	val lastName: String? = null,

	@FieldName("staffId")
	val staffId: String? = null,

	@FieldName("avatar_url")
	val avatarUrl: String? = null
)
