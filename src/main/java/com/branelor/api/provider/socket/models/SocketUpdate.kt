package com.branelor.api.provider.socket.models

import androidx.annotation.Keep
import iv.i_2

@Keep
data class SocketUpdate(
    val message: Message? = null,
    val byteString: i_2? = null,
    val exception: Throwable? = null
)
