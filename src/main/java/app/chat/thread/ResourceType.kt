package app.chat.thread

/** What a chat message's association points at: an assignment, or a behavior (PBIS) note. */
enum class ResourceType {
    RESOURCE_TYPE_ASSIGNMENT,
    RESOURCE_TYPE_PBIS,
}
