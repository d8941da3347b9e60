/*
 * Chat message payload holding a token, delivery id, text, attachment ids and an optional
 * association.
 */
package com.branelor.api.provider.socket.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * Kotlin names differ from JSON keys: id maps to "delivery_id" and data to "action", which
 * defaults to "speak".
 */
@Keep
data class MessageData(
    @SerializedName("token") val token: String,
    @SerializedName("delivery_id") val id: String,
    @SerializedName("message") val message: String,
    @SerializedName("attachment_ids") val attachmentsIds: List<String>,
    @SerializedName("action") val data: String = "speak",
    @SerializedName("association") val association: AssociationData? = null,
)
