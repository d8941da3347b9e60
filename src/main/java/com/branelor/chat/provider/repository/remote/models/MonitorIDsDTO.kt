/*
 * Reads a record with id, chan, body and dropped keys. Each field is nullable and stays null when
 * its key is absent.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MonitorIDsDTO(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("chan")
    val chan: Int? = null,
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("dropped")
    val dropped: Boolean? = null
)
