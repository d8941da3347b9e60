/*
 * Gson request body that names an email address and the form it is checked against.
 */
package com.branelor.media.sytalix.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EmailValidationDTO(
    @field:SerializedName("email")
    val email: String = "",
    @field:SerializedName("form_unique_id")
    val formId: String = ""
)
