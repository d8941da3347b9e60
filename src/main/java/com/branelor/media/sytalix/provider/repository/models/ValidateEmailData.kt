package com.branelor.media.sytalix.provider.repository.models

import androidx.annotation.Keep
import serialization.SerializedField

@Keep
data class ValidateEmailData(
    @SerializedField("attributes")
    val attributes: Any,
)
