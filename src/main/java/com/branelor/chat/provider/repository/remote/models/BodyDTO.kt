package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.o_2
import xp.b_2

@Keep
data class BodyDTO(

    @b_2("payload")
    val payload: o_2? = null,


    @b_2("type")
    val type: String? = null
)
