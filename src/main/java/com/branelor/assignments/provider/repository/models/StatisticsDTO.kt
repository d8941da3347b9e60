/*
 * Carries assignment totals from JSON: how many were assigned, how many submitted, and how many
 * submissions are still unreviewed.
 */
package com.branelor.assignments.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * Counts are nullable strings, so parse them before doing arithmetic.
 */
@Keep
data class StatisticsDTO(
    @SerializedName("totalAssigned")
    val totalAssigned: String? = null,
    @SerializedName("totalSubmitted")
    val totalSubmitted: String? = null,
    @SerializedName("unreviewedSubmissionsCount")
    val unreviewedSubmissionsCount: String? = null,
)
