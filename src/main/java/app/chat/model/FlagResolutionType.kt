package app.chat.model

/** How a message's report was resolved, as the chat API names it. */
enum class FlagResolutionType {
    RESOLUTION_TYPE_UNSPECIFIED,
    RESOLUTION_TYPE_UNRESOLVED,
    RESOLUTION_TYPE_RESOLVED
}
