package app.attachments

/** Whether an item attached to a submission is an uploaded file or a link. */
enum class AttachmentKind {
    FILE,
    LINK
}
