package com.branelor.media.sytalix.provider.repository.models

import androidx.annotation.Keep
import xp.SerializedName

@Keep
data class Attributes(
    @SerializedName("answers")
    val answers: ArrayList<Answer>,
)
