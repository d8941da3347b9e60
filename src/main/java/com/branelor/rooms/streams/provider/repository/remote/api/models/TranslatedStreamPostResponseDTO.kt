/*
 * Response model that carries a translated stream's id, title and content as plain strings.
 */
package com.branelor.rooms.streams.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * All three keys are read under their camelCase names, and the properties are non-null with no
 * defaults.
 */
@Keep
data class TranslatedStreamPostResponseDTO(
    @SerializedName("streamId") val streamId : String,
    @SerializedName("title") val title : String,
    @SerializedName("content") val content : String
)
