package app.message

import yv.c_2

class SocketSession(webSocketListener: SocketClient) {

    private var listener: SocketClient? = webSocketListener

    val updates = webSocketListener.updates

    private var sequence = 1

    fun sendCommand(messageCommand: String) {
        c_2.a.g("Create Socket Command: $messageCommand")
        listener?.webSocket?.send(messageCommand)
    }
}
