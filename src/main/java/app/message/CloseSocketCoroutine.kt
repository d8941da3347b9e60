/*
 * Shuts a client down: emits CLOSED, cancels its job and, unless updates are closed for receiving,
 * reports an abort, clears the message and closes with code 1000.
 */
package app.message

import com.branelor.api.provider.socket.SocketAbortedException
import com.branelor.api.provider.socket.models.SocketUpdate
import com.branelor.api.provider.socket.models.State
import kotlinx.coroutines.launch
import okhttp3.WebSocket

suspend fun closeSocketCoroutine(listener: SocketClient, webSocket: WebSocket) {
    listener.scope.launch { listener.connectionState.emit(State.CLOSED) }
    listener.job?.cancel()
    if (listener.updates.isClosedForReceive) {
        return
    }
    listener.updates.send(SocketUpdate(exception = SocketAbortedException()))
    listener.messages.emit(null)
    webSocket.close(1000, null)
}
