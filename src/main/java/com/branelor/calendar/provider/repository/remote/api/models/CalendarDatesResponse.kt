package com.branelor.calendar.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The days of a calendar section's year that have events. */
@Keep
data class CalendarDatesResponse(
    @SerializedName("dates")
    val dates: List<String>? = null,
)
