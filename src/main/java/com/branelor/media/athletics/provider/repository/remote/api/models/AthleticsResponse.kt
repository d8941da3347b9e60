package com.branelor.media.athletics.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.branelor.api.models.MetaResponse
import java.util.ArrayList
import xp.b_2

@Keep
data class AthleticsResponse(
    @b_2("scores_schedules") val scoresSchedules: ArrayList<AthleticsScoreScheduleResponse>? = null,
    @b_2("meta") val meta : MetaResponse? = null
)
