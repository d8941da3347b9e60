/*
 * Request body for creating a chat thread from a class id and a list of participant user ids.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * Gson writes participants under the snake_case key, and accepts the camelCase key only when
 * reading.
 */
@Keep
data class CreateChatThreadRequestBodyDTO(
    @SerializedName("classId")
    val classId: String,
    @SerializedName(
        value = "participant_user_ids",
        alternate = ["participantUserIds"]
    )
    val participantIds: List<String>
)
