/*
 * Gson model for one page of chat threads, with next and previous page tokens and page metadata.
 * Keys accept snake_case or camelCase. It is a plain class, so it compares by identity.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.branelor.api.models.RoomsMetaResponse
import com.google.gson.annotations.SerializedName
@Keep
class ChatListDTO(

    @SerializedName(value = "chat_threads", alternate = ["chatThreads"])
    val chatThreads: List<ChatThreadDTO>?,

    @SerializedName(value = "next_page_token", alternate = ["nextPageToken"])
    val nextPageToken: String?,

    @SerializedName(value = "previous_page_token", alternate = ["previousPageToken"])
    val previousPageToken: String?,

    @SerializedName(value = "page_info", alternate = ["pageInfo"])
    val pageInfo: RoomsMetaResponse?,
)
