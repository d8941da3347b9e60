/*
 * Gson message body model. The payload stays a raw JsonObject tree, not bound to any class, beside
 * a type string.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
@Keep
data class BodyDTO(

    @SerializedName("payload")
    val payload: JsonObject? = null,


    @SerializedName("type")
    val type: String? = null
)
