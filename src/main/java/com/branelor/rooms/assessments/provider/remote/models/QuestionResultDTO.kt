package com.branelor.rooms.assessments.provider.remote.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class QuestionResultDTO(
    @b_2("question")
    val question: QuestionDTO? = null,
    @b_2("answerText")
    val answerText: String? = null,
    @b_2("selectedChoices")
    val selectedChoices: List<QuestionChoiceDTO>? = null,
    @b_2("pointsGiven")
    val pointsGiven: String? = null,
    @b_2("feedback")
    val feedback: String? = null,
    @b_2("reviewedBy")
    val reviewer: TeacherDTO? = null,
    @b_2("autoGraded")
    val autoGraded: Boolean? = null,
)
