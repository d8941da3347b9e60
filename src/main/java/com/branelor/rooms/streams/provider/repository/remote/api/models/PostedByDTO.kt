/*
 * Holds the author of a stream item as read from JSON, with every field optional.
 */
package com.branelor.rooms.streams.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * Only avatar_url uses a snake_case key.
 */
@Keep
data class PostedByDTO(
	@SerializedName("firstName")
	val firstName: String? = null,

	@SerializedName("lastName")
	val lastName: String? = null,

	@SerializedName("staffId")
	val staffId: String? = null,

	@SerializedName("avatar_url")
	val avatarUrl: String? = null
)
