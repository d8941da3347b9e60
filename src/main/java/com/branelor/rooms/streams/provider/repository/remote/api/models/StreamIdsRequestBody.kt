/*
 * Serializes to a JSON body that lists stream ids for one class; both fields are required.
 */
package com.branelor.rooms.streams.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class StreamIdsRequestBody(
    @SerializedName("streamIds") val streamIds: List<String>,
    @SerializedName("classId") val classId: String
)
