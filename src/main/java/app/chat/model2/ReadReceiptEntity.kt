/*
 * Records that one user read one message in a thread at a given timestamp.
 */
package app.chat.model2

data class ReadReceiptEntity(
    val threadId: String,
    val messageId: String,
    val userId: String,
    val readAtTimestamp: Long
)
