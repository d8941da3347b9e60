package com.branelor.rooms.assessments.provider.remote.models

import androidx.annotation.Keep

import serialization.JsonKey

@Keep
data class SubmitAnswerDTO(
    @JsonKey("questionId") val questionId: String,
    @JsonKey("answerText") val answerText: String? = null,
    @JsonKey("questionChoiceId") val choiceId: String? = null,
)
