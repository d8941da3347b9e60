/*
 * One answer to send, with a required questionId, optional text, and choiceId sent as
 * questionChoiceId.
 */
package com.branelor.rooms.assessments.provider.remote.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
@Keep
data class SubmitAnswerDTO(
    @SerializedName("questionId") val questionId: String,
    @SerializedName("answerText") val answerText: String? = null,
    @SerializedName("questionChoiceId") val choiceId: String? = null,
)
