/*
 * Passes a socket failure into the client's updates channel as an exception update.
 */
package app.message

import com.branelor.api.provider.socket.models.SocketUpdate

suspend fun failureCoroutine(listener: SocketClient, t: Throwable) {
    listener.updates.send(SocketUpdate(exception = t))
}
