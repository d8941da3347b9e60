/*
 * Plain attachment data, which ChatJsonParser produces as lists from JSON.
 */
package app.chat.model2

data class AttachmentEntity(
    val id: String,
    val altText: String,
    val fileName: String,
    val mimeType: String,
    val url: String,
    val isFlagged: Boolean

)
