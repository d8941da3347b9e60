/*
 * Reads the reply to a form submission through Gson names: a numeric id and a type string, both
 * null when absent.
 */
package com.branelor.media.sytalix.provider.repository.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class SubmitFormResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("type")
    val type: String? = null
)
