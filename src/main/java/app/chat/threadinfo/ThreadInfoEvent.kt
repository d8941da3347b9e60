package app.chat.threadinfo

/** What the thread info screen asks its view model to do. */
interface ThreadInfoEvent

/** Reload the thread's attachments. */
object RefreshEvent : ThreadInfoEvent

/** The user switched the thread's message translation on or off. */
data class TranslateToggled(
    val enabled: Boolean
) : ThreadInfoEvent
