package com.branelor.media.forms.provider.repository.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class SubmitFormResponse(
    @b_2("success")
    val isSuccess: Boolean = false
)
