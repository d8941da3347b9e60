/*
 * Holds one page of a thread's messages. It carries tokens for the next and previous pages, plus
 * optional page metadata and the thread's participants.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.branelor.api.models.RoomsMetaResponse
import com.google.gson.annotations.SerializedName

/**
 * The page_info key lands in the field named meta. messages is non-null in Kotlin, but Gson fills
 * fields by reflection, so a response without it can still leave it null.
 */
@Keep
data class ChatThreadMessagesDTO(
    @SerializedName("messages") val messages: List<MessageDTO>,
    @SerializedName(value = "next_page_token", alternate = ["nextPageToken"]) val nextPageToken: String? = null,
    @SerializedName(value = "previous_page_token", alternate = ["previousPageToken"]) val previousPageToken: String? = null,
    @SerializedName(value = "page_info", alternate = ["pageInfo"])val meta: RoomsMetaResponse? = null,
    @SerializedName(value = "participants") val participants: List<ParticipantDTO>? = null
)
