/*
 * Decodes a binary frame as UTF-8 and hands the text to the client's message handler.
 */
package app.message

import okhttp3.WebSocket
import okio.ByteString
suspend fun sendMessageCoroutine(listener: SocketClient, webSocket: WebSocket, message: ByteString) {
    listener.handleMessage(webSocket, message.utf8())
}
