package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class ChatThreadAssociationDTO(

    @b_2("id")
    val id: String,

    @b_2("type")
    val type: String,

    @b_2("text")
    val text: String
)
