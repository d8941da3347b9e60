/*
 * Socket message made of a MessageType plus a nullable identifier and body.
 */
package com.branelor.api.provider.socket.models

import androidx.annotation.Keep
import messaging.MessageType

@Keep
data class Message(
    val type: MessageType,
    val identifier: String?,
    val body: String?
) {
    /**
     * Empty, but companion extension functions can be declared on it.
     */
    companion object
}
