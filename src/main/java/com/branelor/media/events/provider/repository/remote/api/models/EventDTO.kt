package com.branelor.media.events.provider.repository.remote.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class EventDTO(
    @b_2("id")
    val id: Long? = null,
    @b_2("title")
    val title: String? = null,
    @b_2("venue")
    val venue: String? = null,
    @b_2("description")
    val description: String? = null,
    @b_2("all_day")
    val allDay: Boolean? = null,
    @b_2("formatted_start")
    val formattedStart: String? = null,
    @b_2("formatted_end")
    val formattedEnd: String? = null,
    @b_2("latitude")
    val latitude: String? = null,
    @b_2("longitude")
    val longitude: String? = null
)
