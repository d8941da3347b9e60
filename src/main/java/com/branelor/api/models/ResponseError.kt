package com.branelor.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class ResponseError(
    @b_2("error") val error: String,
    @b_2("code") val code: Int,
    @b_2("message") val message: String,
)
