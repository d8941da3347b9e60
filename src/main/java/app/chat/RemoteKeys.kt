/*
 * Holds a thread id with its next and previous keys, either of which may be null.
 */
package app.chat

data class RemoteKeys(
    val threadId: String,
    val nextKey: String?,
    val previousKey: String?
)
