/*
 * One submitted answer as JSON fields, each nullable with a null default.
 */
package com.branelor.rooms.assessments.provider.remote.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
/**
 * Property choiceIds maps to the JSON key questionChoiceIds, and pointsGiven is typed as a string
 * rather than a number.
 */
@Keep
data class SubmissionAnswerDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("questionId") val questionId: String? = null,
    @SerializedName("answerText") val answerText: String? = null,
    @SerializedName("questionChoiceIds") val choiceIds: List<String>? = null,
    @SerializedName("pointsGiven") val pointsGiven: String? = null,
    @SerializedName("feedback") val feedback: String? = null,
)
