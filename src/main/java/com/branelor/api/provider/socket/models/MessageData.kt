package com.branelor.api.provider.socket.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class MessageData(
    @b_2("token") val token: String,
    @b_2("delivery_id") val id: String,
    @b_2("message") val message: String,
    @b_2("attachment_ids") val attachmentsIds: List<String>,
    @b_2("action") val data: String = "speak",
    @b_2("association") val association: AssociationData? = null,
)
