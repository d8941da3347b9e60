/*
 * Gson request body that pairs an email address with the one-time code to check.
 */
package com.branelor.media.sytalix.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Both fields default to empty strings, so the class can be built with no arguments.
 */
@Keep
data class EmailOTPVerificationDTO(
    @field:SerializedName("email")
    val email: String = "",
    @field:SerializedName("otp")
    val otp: String = ""
)
