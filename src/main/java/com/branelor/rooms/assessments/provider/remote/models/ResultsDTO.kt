/*
 * Holds an assessment identifier and its per-question results, both nullable so absent JSON keys
 * stay null.
 */
package com.branelor.rooms.assessments.provider.remote.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
@Keep
data class ResultsDTO(
    @SerializedName("assessmentId") val assessmentId: String? = null,
    @SerializedName("questionResults") val questionResults: List<QuestionResultDTO>? = null,
)
