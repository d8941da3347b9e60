package app.message

import timber.log.Timber
class SocketSession(webSocketListener: SocketClient) {

    private var listener: SocketClient? = webSocketListener

    val updates = webSocketListener.updates

    private var sequence = 1

    fun sendCommand(messageCommand: String) {
        Timber.i("Create Socket Command: $messageCommand")
        listener?.webSocket?.send(messageCommand)
    }
}
