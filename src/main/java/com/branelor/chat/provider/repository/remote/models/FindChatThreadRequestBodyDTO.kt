/*
 * Request body for finding a chat thread by class id, client id and participant user ids.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * Gson writes each field under its snake_case name; the camelCase alternates are honoured only
 * when parsing JSON into this class.
 */
@Keep
data class FindChatThreadRequestBodyDTO(
    @SerializedName(
        value = "class_id",
        alternate = ["classId"]
    )
    val classId: String,
    @SerializedName(
        value = "client_id",
        alternate = ["clientId"]
    )
    val clientId: String,
    @SerializedName(
        value = "participant_user_ids",
        alternate = ["participantUserIds"]
    )
    val participantIds: List<String>
)
