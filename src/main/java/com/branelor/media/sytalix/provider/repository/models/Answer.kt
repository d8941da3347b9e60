/*
 * One answer to a form element, with Gson field names and unknown JSON properties ignored by
 * Jackson.
 */
package com.branelor.media.sytalix.provider.repository.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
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
