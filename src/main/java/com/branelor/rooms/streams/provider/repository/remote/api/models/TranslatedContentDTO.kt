/*
 * Holds the translated text of a stream as parsed from JSON, with either field possibly absent.
 */
package com.branelor.rooms.streams.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Each field accepts two key names: instructions or body fills the first, and name or title fills
 * the second.
 */
@Keep
data class TranslatedContentDTO(
    @SerializedName(value = "instructions", alternate = ["body"])
    val instructions: String? = null,

    @SerializedName(value = "name", alternate = ["title"])
    val name: String? = null
)
