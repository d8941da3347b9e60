package com.branelor.media.events.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.branelor.api.models.MetaResponse
import xp.b_2

@Keep
data class EventsListResponse(
    @b_2("events")
    val events: List<EventDTO>? = null,
    @b_2("meta")
    val meta: MetaResponse? = null
)
