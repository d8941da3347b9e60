/*
 * Top-level response body that Gson maps from JSON, pairing the list of score and schedule entries
 * with response metadata.
 */
package com.branelor.media.athletics.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.branelor.api.models.MetaResponse
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

/**
 * An absent key leaves either field null.
 */
@Keep
data class AthleticsResponse(
    @SerializedName("scores_schedules") val scoresSchedules: ArrayList<AthleticsScoreScheduleResponse>? = null,
    @SerializedName("meta") val meta : MetaResponse? = null
)
