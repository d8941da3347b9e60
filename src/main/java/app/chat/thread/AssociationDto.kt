package app.chat.thread

/** What a message is about: an assignment or a behavior (PBIS) note, by id, with the title shown on the message. */
data class AssociationDto(
    val id: String = "",
    val title: String = "",
    val resourceType: ResourceType? = null
)
