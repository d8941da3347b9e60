package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.branelor.api.models.RoomsMetaResponse
import xp.b_2

@Keep
class ChatListDTO(

    @b_2(value = "chat_threads", alternate = ["chatThreads"])
    val chatThreads: List<ChatThreadDTO>?,

    @b_2(value = "next_page_token", alternate = ["nextPageToken"])
    val nextPageToken: String?,

    @b_2(value = "previous_page_token", alternate = ["previousPageToken"])
    val previousPageToken: String?,

    @b_2(value = "page_info", alternate = ["pageInfo"])
    val pageInfo: RoomsMetaResponse?,
)
