/*
 * Gson model for an association entry with id, text and type. Every field is optional and defaults
 * to null.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class AssociationDTO(

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("text")
    val text: String? = null,

    @SerializedName("type")
    val type: String? = null
)
