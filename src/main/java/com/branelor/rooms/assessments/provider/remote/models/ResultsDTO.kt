package com.branelor.rooms.assessments.provider.remote.models

import androidx.annotation.Keep

import serialization.JsonKey

@Keep
data class ResultsDTO(
    @JsonKey("assessmentId") val assessmentId: String? = null,
    @JsonKey("questionResults") val questionResults: List<QuestionResultDTO>? = null,
)
