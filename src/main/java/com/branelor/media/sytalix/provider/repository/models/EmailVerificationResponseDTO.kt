/*
 * Gson model for a reply to an email verification request.
 */
package com.branelor.media.sytalix.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and a reply without
 * "success" leaves it false.
 */
@Keep
data class EmailVerificationResponseDTO(
    @field:SerializedName("success")
    val success: Boolean = false
)
