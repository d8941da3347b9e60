/*
 * Error body carrying an error label, a numeric code and a message.
 */
package com.branelor.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson can still leave these non-null fields null if a key is missing.
 */
@Keep
data class ResponseError(
    @SerializedName("error") val error: String,
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String,
)
