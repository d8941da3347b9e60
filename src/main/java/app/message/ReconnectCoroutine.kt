package app.message

import com.branelor.api.provider.socket.SocketAbortedException
import com.branelor.api.provider.socket.models.Message
import com.branelor.api.provider.socket.models.SocketUpdate
import com.branelor.api.provider.socket.models.State
import kotlinx.coroutines.delay
import okhttp3.Request
import okhttp3.WebSocket

suspend fun reconnectCoroutine(outerListener: SocketClient, webSocket: WebSocket) {

    with(outerListener) {
        var prev: Message? = null
        var socket = webSocket
        while (
            connectionState.value == State.OPEN
        ) {
            messages.value?.let {
                // A body unchanged since the last check counts as a stalled connection
                if (prev?.body == it.body) {

                    updates.send(
                        SocketUpdate(exception = SocketAbortedException())
                    )
                    socket.close(1000, "Connection closed")
                    // the old socket's last message goes with it: the next check waits for one from the new socket
                    messages.emit(null)
                    socket = socketOkHttpClient.newWebSocket(
                        request = Request.Builder().url(url).build(), listener = this
                    )
                    this.webSocket = socket
                } else {
                    prev = it
                }
            }

            delay(3000)
        }
    }
}
