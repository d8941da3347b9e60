package com.branelor.rooms.assessments.provider.remote.models

import androidx.annotation.Keep

import serialization.JsonKey

@Keep
data class SubmitAnswersDTO(
    @JsonKey("responses") val responses: List<SubmitAnswerDTO>,
    @JsonKey("assessmentId") val assessmentId: String,
    @JsonKey("turnInAnswers") val turnInAnswers: Boolean,
)
