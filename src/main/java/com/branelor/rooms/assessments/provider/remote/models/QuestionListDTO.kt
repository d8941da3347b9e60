/*
 * Gson wrapper for a response whose questions array holds QuestionDTO items; it is null when the
 * key is absent.
 */
package com.branelor.rooms.assessments.provider.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class QuestionListDTO(
    @SerializedName("questions")
    val questions: List<QuestionDTO>? = null
)
