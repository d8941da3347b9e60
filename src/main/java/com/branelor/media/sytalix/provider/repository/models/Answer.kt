package com.branelor.media.sytalix.provider.repository.models

import androidx.annotation.Keep
import uj.JsonClass
import xp.SerializedName

@Keep
@JsonClass(ignoreUnknown = true)
data class Answer(
    @SerializedName("element_id")
    val elementId: Int,

    @SerializedName("answer_text")
    val answerText: String? = null,

    @SerializedName("element_choice_id")
    val elementChoiceId: Int? = null,

    @SerializedName("accepted_at")
    val acceptedAt: String? = null,
)
