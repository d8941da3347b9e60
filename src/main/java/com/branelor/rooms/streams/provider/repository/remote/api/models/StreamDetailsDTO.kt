package com.branelor.rooms.streams.provider.repository.remote.api.models

import androidx.annotation.Keep
import json.FieldName

@Keep
data class StreamDetailsDTO(
	@FieldName("stream")
	val stream: StreamDTO? = null,

	@FieldName("className")
	val className: String? = null,

	@FieldName("ward")
	val ward: StreamWardDTO? = null
)
