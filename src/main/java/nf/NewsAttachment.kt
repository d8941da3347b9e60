package nf

/** A file or link attached to a class stream post, as the post list shows it. */
data class NewsAttachment(
    val id: String,
    val fileName: String,
    val fileUrl: String,
    val mimeType: String,
    val isFlagged: Boolean = false,
)
