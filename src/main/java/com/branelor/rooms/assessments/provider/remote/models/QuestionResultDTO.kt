/*
 * Gson model of one graded answer: the question, its answer text or selected choices, the points
 * given as a string, feedback and a reviewer.
 */
package com.branelor.rooms.assessments.provider.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * The JSON key reviewedBy fills reviewer, and autoGraded stays null rather than false when it is
 * absent.
 */
@Keep
data class QuestionResultDTO(
    @SerializedName("question")
    val question: QuestionDTO? = null,
    @SerializedName("answerText")
    val answerText: String? = null,
    @SerializedName("selectedChoices")
    val selectedChoices: List<QuestionChoiceDTO>? = null,
    @SerializedName("pointsGiven")
    val pointsGiven: String? = null,
    @SerializedName("feedback")
    val feedback: String? = null,
    @SerializedName("reviewedBy")
    val reviewer: TeacherDTO? = null,
    @SerializedName("autoGraded")
    val autoGraded: Boolean? = null,
)
