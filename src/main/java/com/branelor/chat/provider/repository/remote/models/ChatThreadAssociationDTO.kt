/*
 * Gson model of a chat thread association. Unlike AssociationDTO, all three fields are non-null
 * and have no defaults.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class ChatThreadAssociationDTO(

    @SerializedName("id")
    val id: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("text")
    val text: String
)
