/*
 * Event carrying the id of the thread whose screen was loaded; equality and hash depend only on
 * threadId, and no instance of another class ever equals it.
 */
package app.chat.threadinfo

class ScreenLoadedEvent(
    val threadId: String
) : ThreadInfoEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ScreenLoadedEvent

        if (threadId != other.threadId) return false

        return true
    }

    override fun hashCode(): Int {
        return threadId.hashCode()
    }

    override fun toString(): String {
        return "ScreenLoaded(threadId=$threadId)"
    }
}
