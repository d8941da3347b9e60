/*
 * Gson model of a person linked to a stream, with every field nullable.
 */
package com.branelor.rooms.streams.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Only userId is annotated; firstName and lastName match JSON keys with the same names.
 */
@Keep
data class StreamWardDTO(
    @SerializedName("userId") val userId : String? = null,
    val firstName : String? = null,
    val lastName: String? = null)
