package app.message

import com.branelor.api.provider.socket.models.SocketUpdate
import kotlinx.coroutines.channels.ReceiveChannel
import timber.log.Timber
class SocketSession(webSocketListener: SocketClient) {

    internal var listener: SocketClient? = webSocketListener

    /** How many open thread screens listen on this session; the socket closes when the last one leaves. */
    var subscriberCount = 1

    val updates = webSocketListener.updates

    private var sequence = 1

    fun sendCommand(messageCommand: String) {
        Timber.i("Create Socket Command: $messageCommand")
        listener?.webSocket?.send(messageCommand)
    }

    fun send(message: String) = sendCommand(message)

    fun receiveUpdates(): ReceiveChannel<SocketUpdate> = updates

    /** Closes the socket and ends its updates; the session is not used again. */
    fun disconnect() {
        listener?.apply {
            webSocket.close(1000, null)
            job?.cancel(null)
            updates.close()
        }
        listener = null
    }
}
