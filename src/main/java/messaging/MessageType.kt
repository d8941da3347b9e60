package messaging

/**
 * Type of a frame received on the chat sockets, from the frame's "type" field
 * (GraphQL subscriptions: connection_ack / data / ka / complete / connection_error; Action Cable: welcome / ping / confirm_subscription).
 */
enum class MessageType(val wireType: String) {
    OPEN("connection_ack"),
    SOCKET_UPDATE("data"),
    MESSAGE("ka"),
    CLOSING("complete"),
    RECONNECT("connection_error"),
    WELCOME("welcome"),
    PING("ping"),
    CONFIRMATION("confirm_subscription");

    companion object {
        fun fromWireType(type: String?): MessageType? = values().firstOrNull { it.wireType == type }
    }
}
