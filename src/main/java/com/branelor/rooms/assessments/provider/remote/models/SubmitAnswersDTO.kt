/*
 * Batches answers for one assessment id with a turnInAnswers flag, and no field has a default, so
 * all three are required.
 */
package com.branelor.rooms.assessments.provider.remote.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
@Keep
data class SubmitAnswersDTO(
    @SerializedName("responses") val responses: List<SubmitAnswerDTO>,
    @SerializedName("assessmentId") val assessmentId: String,
    @SerializedName("turnInAnswers") val turnInAnswers: Boolean,
)
