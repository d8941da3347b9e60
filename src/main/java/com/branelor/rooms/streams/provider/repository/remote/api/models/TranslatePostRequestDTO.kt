/*
 * Request body that asks for the stream with the given id to be translated into the named
 * language.
 */
package com.branelor.rooms.streams.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Both values are required and are sent under snake_case keys.
 */
@Keep
data class TranslatePostRequestDTO(@SerializedName("stream_id") val streamId : String,
                                   @SerializedName(value = "language_to_translate") val language : String
)
