/*
 * Describes one game or event from the scores and schedules list: both teams and their scores,
 * venue address and coordinates, date parts and time, display flags, and optional score lines.
 */
package com.branelor.media.athletics.provider.repository.remote.api.models

import androidx.annotation.Keep
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

/**
 * Scores, coordinates and date parts arrive as strings and need parsing for numeric use; an absent
 * key keeps id at 0 and the flags false, but an explicit JSON null sets them null.
 */
@Keep
data class AthleticsScoreScheduleResponse(
    @SerializedName("id") val id: Long? = 0L,
    @SerializedName("away_score") val awayScore: String? = null,
    @SerializedName("away_team") val awayTeam: String? = null,
    @SerializedName("home_score") val homeScore: String? = null,
    @SerializedName("home_team") val homeTeam: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("formatted_date") val formattedDate: String? = null,
    @SerializedName("day") val day: String? = null,
    @SerializedName("month") val month: String? = null,
    @SerializedName("year") val year: String? = null,
    @SerializedName("time") val time: String? = null,
    @SerializedName("latitude") val latitude: String? = null,
    @SerializedName("longitude") val longitude: String? = null,
    @SerializedName("versus") val isVersus: Boolean? = false,
    @SerializedName("multi_line") val multiLine: Boolean? = false,
    @SerializedName("score_lines") val scoreLines: ArrayList<AthleticsScoreLineDTO>? = null
)
