package com.branelor.rooms.streams.provider.repository.remote.api.models

import androidx.annotation.Keep
import json.FieldName

@Keep
data class StreamIdsRequestBody(
    @FieldName("streamIds") val streamIds: List<String>,
    @FieldName("classId") val classId: String
)
