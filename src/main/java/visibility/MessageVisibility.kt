package visibility

/** Whether a chat message is shown to the current user or hidden (e.g. while its report is reviewed), as the chat API names it. */
enum class MessageVisibility {
    VISIBILITY_UNSPECIFIED,
    VISIBILITY_SHOW,
    VISIBILITY_HIDE
}
