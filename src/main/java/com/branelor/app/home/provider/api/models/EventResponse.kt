/*
 * Models one home-feed event parsed by Gson, with coordinates kept as strings.
 */
package com.branelor.app.home.provider.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. A missing all_day key
 * then stays false, but an explicit JSON null still sets it to null.
 */
@Keep
data class EventResponse(

    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("venue")
    var venue: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("all_day")
    var all_day: Boolean? = false,
    @SerializedName("formatted_start")
    var formatted_start: String? = null,
    @SerializedName("formatted_end")
    var formatted_end: String? = null,
    @SerializedName("latitude")
    val latitude: String? = null,
    @SerializedName("longitude")
    val longitude: String? = null,
    @SerializedName("custom_section_id")
    val custom_section_id: Long? = null
)
