/*
 * Gson model whose nullable content comes from the JSON "html" key.
 */
package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TermsOfUseDTO(
    @SerializedName("html")
    val content: String? = null
)
