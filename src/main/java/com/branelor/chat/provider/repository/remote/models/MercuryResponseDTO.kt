/*
 * Top-level response whose "data" object is parsed into DataDTO, or left null when absent.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class MercuryResponseDTO(
    @SerializedName("data")
    val dataDTO: DataDTO? = null
)
