package com.branelor.rooms.assessments.provider.remote.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class QuestionListDTO(
    @b_2("questions")
    val questions: List<QuestionDTO>? = null
)
