package com.branelor.assignments.provider.repository.models

import androidx.annotation.Keep
import serialization.JsonName

@Keep
data class StatisticsDTO(
    @JsonName("totalAssigned")
    val totalAssigned: String? = null,
    @JsonName("totalSubmitted")
    val totalSubmitted: String? = null,
    @JsonName("unreviewedSubmissionsCount")
    val unreviewedSubmissionsCount: String? = null,
)
