/*
 * Hands a command string and its socket to the client's message handler.
 */
package app.message

import okhttp3.WebSocket

suspend fun sendCommandCoroutine(listener: SocketClient, webSocket: WebSocket, command: String) {
    listener.handleMessage(webSocket, command)
}
