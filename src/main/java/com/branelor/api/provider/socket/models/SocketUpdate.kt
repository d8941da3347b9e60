/*
 * Holds a socket event as a message, raw bytes or an error, each null by default.
 */
package com.branelor.api.provider.socket.models

import androidx.annotation.Keep
import okio.ByteString

@Keep
data class SocketUpdate(
    val message: Message? = null,
    val byteString: ByteString? = null,
    val exception: Throwable? = null
)
