package com.branelor.media.sytalix.provider.repository.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class EmailVerificationResponseDTO(
    @field:b_2("success")
    val success: Boolean = false
)
