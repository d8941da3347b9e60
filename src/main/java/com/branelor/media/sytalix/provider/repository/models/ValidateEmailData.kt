/*
 * Wraps the attributes of an email validation reply, left untyped so callers must inspect whatever
 * Gson builds.
 */
package com.branelor.media.sytalix.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ValidateEmailData(
    @SerializedName("attributes")
    val attributes: Any,
)
