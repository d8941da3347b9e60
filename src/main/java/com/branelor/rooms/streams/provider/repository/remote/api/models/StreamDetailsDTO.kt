/*
 * Wraps a stream item with its class name and ward, and any of these may be absent in the JSON.
 */
package com.branelor.rooms.streams.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class StreamDetailsDTO(
	@SerializedName("stream")
	val stream: StreamDTO? = null,

	@SerializedName("className")
	val className: String? = null,

	@SerializedName("ward")
	val ward: StreamWardDTO? = null
)
