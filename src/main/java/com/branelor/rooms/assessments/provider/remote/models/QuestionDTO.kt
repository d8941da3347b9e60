/*
 * Gson model of one assessment question and its choices; position and points arrive as strings, so
 * any numeric use must parse them first.
 */
package com.branelor.rooms.assessments.provider.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class QuestionDTO(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("position")
    val position: String? = null,
    @SerializedName("points")
    val points: String? = null,
    @SerializedName("requiredAnswer")
    val requiredAnswer: Boolean? = null,
    @SerializedName("questionType")
    val questionType: String? = null,
    @SerializedName("choices")
    val choices: List<QuestionChoiceDTO>? = null
)
