package model

import java.util.UUID

/** A tab of the selected class; the id makes each selection a new event. */
data class MessageItem(
    val id: UUID = UUID.randomUUID(),
    val type: MessageType,
)
