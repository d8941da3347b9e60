package app.message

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
}
