package com.branelor.rooms.assessments.provider.remote.models

import androidx.annotation.Keep

import serialization.JsonKey

@Keep
data class SubmissionAnswerDTO(
    @JsonKey("id") val id: String? = null,
    @JsonKey("questionId") val questionId: String? = null,
    @JsonKey("answerText") val answerText: String? = null,
    @JsonKey("questionChoiceIds") val choiceIds: List<String>? = null,
    @JsonKey("pointsGiven") val pointsGiven: String? = null,
    @JsonKey("feedback") val feedback: String? = null,
)
