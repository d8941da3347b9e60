package com.branelor.media.sytalix.provider.repository.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class ValidateEmailFormBody(
    @b_2("data") val data: ValidateEmailData
)
