/*
 * Gson model for one event as the API sends it, with every field nullable and defaulting to null.
 */
package com.branelor.media.events.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EventDTO(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("venue")
    val venue: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("all_day")
    val allDay: Boolean? = null,
    @SerializedName("formatted_start")
    val formattedStart: String? = null,
    @SerializedName("formatted_end")
    val formattedEnd: String? = null,
    @SerializedName("latitude")
    val latitude: String? = null,
    @SerializedName("longitude")
    val longitude: String? = null
)
