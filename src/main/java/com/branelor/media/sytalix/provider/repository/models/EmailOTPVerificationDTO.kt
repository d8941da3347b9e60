package com.branelor.media.sytalix.provider.repository.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class EmailOTPVerificationDTO(
    @field:b_2("email")
    val email: String = "",
    @field:b_2("otp")
    val otp: String = ""
)
