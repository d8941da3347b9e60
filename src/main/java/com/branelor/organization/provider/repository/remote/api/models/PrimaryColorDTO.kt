/*
 * Gson model of one color in three forms: alpha under key "a", plus hex and hex8 strings, each
 * possibly null.
 */
package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PrimaryColorDTO(

    @SerializedName("a")
    val alpha: Int? = null,

    @SerializedName("hex")
    val hex: String? = null,

    @SerializedName("hex8")
    val hex8: String? = null,

)
