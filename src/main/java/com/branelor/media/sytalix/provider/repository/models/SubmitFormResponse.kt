package com.branelor.media.sytalix.provider.repository.models

import androidx.annotation.Keep
import jsonmapping.JsonIgnoreUnknown
import serialization.SerializedField

@JsonIgnoreUnknown(ignoreUnknown = true)
@Keep
data class SubmitFormResponse(
    @SerializedField("id")
    val id: Int? = null,
    @SerializedField("type")
    val type: String? = null
)
