package com.branelor.media.athletics.provider.repository.remote.api.models

import androidx.annotation.Keep
import java.util.ArrayList
import xp.b_2

@Keep
data class AthleticsScoreScheduleResponse(
    @b_2("id") val id: Long? = 0L,
    @b_2("away_score") val awayScore: String? = null,
    @b_2("away_team") val awayTeam: String? = null,
    @b_2("home_score") val homeScore: String? = null,
    @b_2("home_team") val homeTeam: String? = null,
    @b_2("title") val title: String? = null,
    @b_2("address") val address: String? = null,
    @b_2("formatted_date") val formattedDate: String? = null,
    @b_2("day") val day: String? = null,
    @b_2("month") val month: String? = null,
    @b_2("year") val year: String? = null,
    @b_2("time") val time: String? = null,
    @b_2("latitude") val latitude: String? = null,
    @b_2("longitude") val longitude: String? = null,
    @b_2("versus") val isVersus: Boolean? = false,
    @b_2("multi_line") val multiLine: Boolean? = false,
    @b_2("score_lines") val scoreLines: ArrayList<AthleticsScoreLineDTO>? = null
)
