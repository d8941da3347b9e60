package model

import java.util.UUID

/** A tab of the selected class; the id makes each selection a new event. */
data class MessageItem(
    val id: UUID = UUID.randomUUID(),
    val type: MessageType,
) {
    /** The tab's name, as the main menu labels it. */
    val name: String get() = type.name
}
