/*
 * Holds the response's "monitorIDs" object, which stays null when that key is missing.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class DataDTO(
    @SerializedName("monitorIDs")
    val monitorIDs: MonitorIDsDTO? = null
)
