package app.attachments

/**
 * A file or link attached to a submission: its id (the stored file's id, or the link), where it is, the name shown
 * and its kind ("FILE" or "LINK"). [handled] is set once its upload was queued.
 */
data class AttachmentItem(
    val id: String,
    val path: String,
    val name: String,
    val type: String
) {
    val kind: AttachmentKind
        get() = if (type == AttachmentKind.LINK.name) AttachmentKind.LINK else AttachmentKind.FILE

    var handled: Boolean = false
}
