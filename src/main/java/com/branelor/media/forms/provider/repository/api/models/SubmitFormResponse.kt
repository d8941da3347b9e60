/*
 * Reply to sending a form; a missing "success" key reads as false.
 */
package com.branelor.media.forms.provider.repository.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubmitFormResponse(
    @SerializedName("success")
    val isSuccess: Boolean = false
)
